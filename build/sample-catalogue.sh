#!/usr/bin/env bash
# Makes a sample online catalogue with ffmpeg in a folder, for the catalogue server stand-in
# (stubs/catalogue/CatalogueServer.java):
#   DIR/catalogue.json   tags Pop (music) and Sounds (effects); songs: Sunny Day (free), Night Drive
#                        (VIP), Door Bell (free effect), Thunder (VIP effect); their song_tag links
#   DIR/songs/*.mp3      the songs' files (tones of 4 to 6 s)
#   DIR/images/*.png     one plain square per tag
set -euo pipefail
dir=${1:?usage: build/sample-catalogue.sh DIR}
mkdir -p "$dir/songs" "$dir/images"
ff() { ffmpeg -v error -y "$@"; }
ff -f lavfi -i sine=frequency=392:duration=6 -c:a libmp3lame -b:a 128k "$dir/songs/sunny_day.mp3"
ff -f lavfi -i sine=frequency=262:duration=5 -c:a libmp3lame -b:a 128k "$dir/songs/night_drive.mp3"
ff -f lavfi -i sine=frequency=880:duration=4 -c:a libmp3lame -b:a 128k "$dir/songs/door_bell.mp3"
ff -f lavfi -i anoisesrc=duration=4:amplitude=0.3 -c:a libmp3lame -b:a 128k "$dir/songs/thunder.mp3"
ff -f lavfi -i color=c=orange:s=64x64 -frames:v 1 "$dir/images/pop.png"
ff -f lavfi -i color=c=teal:s=64x64 -frames:v 1 "$dir/images/sounds.png"
t="2024-01-01 00:00:00"
song() { echo "{\"id\":$1,\"title\":\"$2\",\"url\":\"$3\",\"image\":\"$4\",\"duration\":$5,\"is_vip\":$6,\"type\":$7,\"description\":\"$8\",\"created_at\":\"$t\",\"updated_at\":\"$t\"}"; }
cat > "$dir/catalogue.json" <<JSON
{"tags":[{"id":1,"title":"Pop","image":"pop.png","is_sound":0,"created_at":"$t"},
         {"id":2,"title":"Sounds","image":"sounds.png","is_sound":1,"created_at":"$t"}],
 "songs":[$(song 1 "Sunny Day" sunny_day.mp3 pop.png 6 0 0 "A bright tune"),
          $(song 2 "Night Drive" night_drive.mp3 pop.png 5 1 0 "A VIP tune"),
          $(song 3 "Door Bell" door_bell.mp3 sounds.png 4 0 1 "A bell"),
          $(song 4 "Thunder" thunder.mp3 sounds.png 4 1 1 "A VIP effect")],
 "song_tag":[{"id":1,"song_id":1,"tag_id":1},{"id":2,"song_id":2,"tag_id":1},
             {"id":3,"song_id":3,"tag_id":2},{"id":4,"song_id":4,"tag_id":2}]}
JSON
