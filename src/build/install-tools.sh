#!/usr/bin/env bash
# Installs the Debian tools the build and the news API stand-in need, when missing (as root).
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v curl >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res curl >/dev/null
fi
