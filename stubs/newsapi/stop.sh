#!/bin/sh
# news API stand-in: stops the server that start.sh started.
cd "$(dirname "$0")/../.." || exit 1
[ -f target/newsapi-state/server.pid ] && kill "$(cat target/newsapi-state/server.pid)" 2>/dev/null
rm -f target/newsapi-state/server.pid
pkill -f 'stubs/newsapi/NewsApiServer.java' 2>/dev/null
for i in $(seq 20); do pgrep -f 'stubs/newsapi/NewsApiServer.java' >/dev/null || exit 0; sleep 0.5; done
exit 0
