#!/usr/bin/env bash
# Starts the app in its host: builds, starts the news API stand-in, and runs the launcher under Robolectric.
#   ./start.sh                        the launcher's intent (MAIN/LAUNCHER), as a tap on the app's icon
#   ./start.sh eng_rb restart         then the user taps the view with id eng_rb; then taps the app's icon again
#   ./start.sh https://www.english-news.example/livetv    a link handed to the app as a browser would
#   "offline" / "online" take the network down / up (the news API stand-in stops / starts).
#   "push:" and a link: a push for the link arrives as FCM would hand it in, and the user taps its notification.
# Each screen's activity and visible texts are printed; a PNG of each screen lands in target/screens/.
set -euo pipefail
cd "$(dirname "$0")"
src/build/install-tools.sh
stubs/newsapi/start.sh
trap stubs/newsapi/stop.sh EXIT
mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  -Dlaunch.steps="$*" -Dsurefire.useFile=false | grep -v -e '^\[INFO\]' -e '^Invalid ID 0x00000000\.$' || true
