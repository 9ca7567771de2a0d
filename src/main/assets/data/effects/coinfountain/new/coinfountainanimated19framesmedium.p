coinfountainmedium
- Duration -
lowMin: 2000.0
lowMax: 2000.0
- Image Path -
coin.png
