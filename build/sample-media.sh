#!/usr/bin/env bash
# Makes sample media with ffmpeg in a folder (the "phone's" media for the start and the tests):
#   DIR/Movies/clip.mp4      5 s of test picture (640x360, 25 fps) with a 440 Hz tone
#   DIR/Music/song.mp3       8 s tone, tagged title/artist/album
#   DIR/Music/song2.m4a      6 s tone, tagged
#   DIR/DCIM/photo1..3.jpg   three 800x600 test pictures
set -euo pipefail
dir=${1:?usage: build/sample-media.sh DIR}
mkdir -p "$dir/Movies" "$dir/Music" "$dir/DCIM"
ff() { ffmpeg -v error -y "$@"; }
ff -f lavfi -i testsrc=size=640x360:rate=25:duration=5 -f lavfi -i sine=frequency=440:duration=5 \
   -c:v libx264 -pix_fmt yuv420p -c:a aac -shortest "$dir/Movies/clip.mp4"
ff -f lavfi -i sine=frequency=330:duration=8 -c:a libmp3lame -b:a 128k \
   -metadata title="Sample Song" -metadata artist="Sample Artist" -metadata album="Sample Album" "$dir/Music/song.mp3"
ff -f lavfi -i sine=frequency=550:duration=6 -c:a aac -b:a 128k \
   -metadata title="Second Song" -metadata artist="Sample Artist" "$dir/Music/song2.m4a"
for i in 1 2 3; do
  ff -f lavfi -i "testsrc2=size=800x600:duration=1,hue=h=$((i * 120))" -frames:v 1 "$dir/DCIM/photo$i.jpg"
done
