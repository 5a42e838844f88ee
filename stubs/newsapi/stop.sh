#!/bin/sh
# news API stand-in: stops the server that start.sh started (the id it recorded, no other) and waits until it has ended.
cd "$(dirname "$0")/../.." || exit 1
[ -f target/newsapi-state/server.pid ] || exit 0
pid=$(cat target/newsapi-state/server.pid)
kill "$pid" 2>/dev/null
for i in $(seq 20); do case "$(ps -o stat= -p "$pid")" in ""|Z*) break;; esac; sleep 0.5; done
rm -f target/newsapi-state/server.pid
exit 0
