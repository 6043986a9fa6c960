#!/usr/bin/env bash
# The start command: brings up the MQTT broker, then has Robolectric start the app as Android does
# (ClientApplication, then the launcher SplashActivity; the stand-in servers start with it) and prints the
# screen it reaches; on x86_64, where Robolectric's native graphics exist, it also writes target/screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
pgrep -x mosquitto > /dev/null || mosquitto -d -c stubs/mosquitto.conf
graphics=""
[ "$(uname -m)" = x86_64 ] && graphics="-Drobolectric.graphicsMode=NATIVE"
mvn -B -ntp -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dtest.jvm.args="$graphics"
