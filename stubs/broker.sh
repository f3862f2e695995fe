# Sourced by test.sh: a real MQTT broker (Debian's mosquitto) on loopback port 18831, the one the
# tests and the start point the app at (jingyuan.mqtt.url); stopped when the caller exits.
MQTT_PORT=18831
if ! (exec 3<>/dev/tcp/127.0.0.1/$MQTT_PORT) 2>/dev/null; then
    printf 'listener %s 127.0.0.1\nallow_anonymous true\npersistence false\n' $MQTT_PORT > /tmp/jingyuan-mosquitto.conf
    /usr/sbin/mosquitto -c /tmp/jingyuan-mosquitto.conf >/tmp/jingyuan-mosquitto.log 2>&1 &
    BROKER_PID=$!
    trap 'kill $BROKER_PID 2>/dev/null' EXIT
    sleep 1
fi
