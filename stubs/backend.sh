#!/usr/bin/env bash
# Backend stand-in: the app's server is not here, so this serves stubs/backend (its JSON lists and
# media, laid out by URL path) with python3's own http.server on 127.0.0.1 port 80, and makes the
# host names the app calls resolve to 127.0.0.1. Needs root; running it twice is harmless.
set -e
for host in conversations.example app-backend.example app-content.example; do
  grep -q "^127\.0\.0\.1 $host\$" /etc/hosts || echo "127.0.0.1 $host" >> /etc/hosts
done
probe=http://conversations.example/English_conversations/dialouge.php
if ! curl -fs -o /dev/null $probe; then
  nohup python3 -m http.server 80 --bind 127.0.0.1 --directory "$(dirname "$0")/backend" \
    > /tmp/backend-stand-in.log 2>&1 &
  for i in $(seq 50); do
    curl -fs -o /dev/null $probe && break
    sleep 0.2
  done
fi
curl -fs -o /dev/null $probe
