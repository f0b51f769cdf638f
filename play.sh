#!/usr/bin/env bash
# Starts the score server stand-in and the game in the emulator's window at 240x320, building first
# when needed. Where there is no display: xvfb-run -a ./play.sh
set -e
cd "$(dirname "$0")"
if [ ! -f target/backgammon.jad ] || [ -n "$(find pom.xml src stubs -newer target/backgammon.jar -type f)" ]; then
    mvn -q package -DskipTests
fi
if [ ! -f target/emulator.classpath ]; then
    mvn -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/emulator.classpath
fi
java stubs/server/scoreserver/ScoreServer.java 8089 &
server=$!
trap 'kill $server' EXIT
java -cp "$(cat target/emulator.classpath)" org.microemu.app.Main --resizableDevice 240 320 \
    --appclasspath target/backgammon.jar --propertiesjad target/backgammon.jad unnamed.Main
