#!/usr/bin/env bash
# Starts the app: the backend stand-in on loopback, the launcher under Robolectric; prints the screen
# (each view's class, id and text) and writes it to 002_com/target/screen.png.
# "./start.sh module" opens the shipping module's launcher instead.
set -euo pipefail
cd "$(dirname "$0")"
if [ "${1:-}" = module ]; then
    export PHONE_LAUNCHER=com.sydelix.mobile.module.view.MainActivity
fi
mvn -B -q test-compile exec:exec
