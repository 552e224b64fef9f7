#!/usr/bin/env bash
# Starts the app: the backend stand-in on loopback, the launcher under Robolectric; prints the screen
# (each view's class, id and text) and writes it to 002_com/target/screen.png.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile exec:exec
