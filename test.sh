#!/bin/bash
# Installs what this machine lacks (Debian's aapt, android-framework-res, unzip, mosquitto, espeak-ng),
# starts the MQTT broker on loopback, then builds the app and runs every test.
set -e
cd "$(dirname "$0")"
SUDO=""; [ "$(id -u)" = 0 ] || SUDO=sudo
need=""
for p in aapt android-framework-res unzip mosquitto espeak-ng; do
    dpkg -s "$p" >/dev/null 2>&1 || need="$need $p"
done
if [ -n "$need" ]; then
    $SUDO apt-get update
    DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y $need
fi
. ./stubs/broker.sh
mvn -B test "$@"
