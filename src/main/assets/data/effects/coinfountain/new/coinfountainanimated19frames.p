coinfountain
- Duration -
lowMin: 2500.0
lowMax: 2500.0
- Image Path -
coin.png
