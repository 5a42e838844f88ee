#!/usr/bin/env bash
# Builds and runs every test: starts the news API stand-in the tests talk to, runs `mvn -B verify`, stops the stand-in.
set -euo pipefail
cd "$(dirname "$0")"
src/build/install-tools.sh
stubs/newsapi/start.sh
trap stubs/newsapi/stop.sh EXIT
mvn -B verify
