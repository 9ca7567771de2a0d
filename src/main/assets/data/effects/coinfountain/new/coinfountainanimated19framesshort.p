coinfountainshort
- Duration -
lowMin: 1500.0
lowMax: 1500.0
- Image Path -
coin.png
