#!/bin/sh
# news API stand-in: stops the server that start.sh started (by the pid it wrote).
cd "$(dirname "$0")/../.." && [ -f target/newsapi-state/server.pid ] && kill "$(cat target/newsapi-state/server.pid)" && rm -f target/newsapi-state/server.pid
