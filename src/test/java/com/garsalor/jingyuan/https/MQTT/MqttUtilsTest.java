/*
 * Runs MqttUtils against the broker, with a second client acting as the server. The test records
 * LiveEventBus "mqtt_info" posts and the user's "up" topic, then connects as the stored phone.
 * Before setCarFlashId, the "early" message on the vehicle's signal topic must never reach the
 * bus. After the vehicle and the drive flag are set, "42" must arrive, and exactly one heartbeat
 * with cmd, phone and flashid must be published. The earlier sendHeart(false), sent outside a
 * drive, must add none.
 */
package com.garsalor.jingyuan.https.MQTT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.lifecycle.Observer;

import com.garsalor.jingyuan.AppHarness;
import com.garsalor.jingyuan.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * MqttUtils against the broker: it connects and subscribes on the first send, every message of a
 * subscribed topic reaches LiveEventBus "mqtt_info" as "<topic>_topic_message<payload>", the
 * vehicle's topics are subscribed and the heartbeat published only while in a drive.
 */
public class MqttUtilsTest extends AppHarness {

    @Test
    public void subscribedTopicsReachTheBusAndTheHeartbeatGoesOnlyInADrive() throws Exception {
        // Copy-on-write lists, because the bus observer and the broker callback append while the
        // test thread polls them.
        List<String> bus = new CopyOnWriteArrayList<>();
        List<String> heartbeats = new CopyOnWriteArrayList<>();
        Observer<String> observer = bus::add;
        LiveEventBus.get("mqtt_info", String.class).observeForever(observer);
        MqttClient server = new MqttClient(System.getProperty("jingyuan.mqtt.url"), "test_server", new MemoryPersistence());
        server.connect();
        // Subscribed before the app sends anything, so the heartbeat cannot be missed.
        server.subscribe("realfly/app/" + PHONE + "/up", (topic, message) -> heartbeats.add(message.toString()));
        MqttUtils mqtt = MqttUtils.getInstance();
        try {
            // Stored before initConn, because the user topics the test publishes on carry this
            // phone.
            SPUtils.getInstance().putPhone(PHONE);
            mqtt.initConn();
            mqtt.sendHeart(false);
            // Published before the vehicle is set; the check after "42" arrives shows this message
            // was never delivered.
            server.publish("realfly/app/JYV10001/signal", "early".getBytes(), 0, false);
            server.publish("realfly/app/" + PHONE + "/common", "{\"cmd\":\"notice\"}".getBytes(), 0, false);
            waitFor("the user's message on the bus",
                    () -> bus.contains("realfly/app/" + PHONE + "/common_topic_message{\"cmd\":\"notice\"}"));

            mqtt.setCarFlashId("JYV10001");
            mqtt.setIsIsInDrive(true);
            mqtt.sendHeart(true);
            server.publish("realfly/app/JYV10001/signal", "42".getBytes(), 0, false);
            waitFor("the vehicle's message on the bus", () -> bus.contains("realfly/app/JYV10001/signal_topic_message42"));
            waitFor("the heartbeat", () -> !heartbeats.isEmpty());
            assertFalse(bus.contains("realfly/app/JYV10001/signal_topic_messageearly"));
            // Exactly one heartbeat, the one sent while in a drive.
            assertEquals(1, heartbeats.size());
            JsonObject beat = JsonParser.parseString(heartbeats.get(0)).getAsJsonObject();
            assertEquals("heartbeat", beat.get("cmd").getAsString());
            assertEquals(PHONE, beat.get("phone").getAsString());
            assertEquals("JYV10001", beat.get("flashid").getAsString());
        } finally {
            // Disconnects both clients and removes the observer, so later tests get no messages
            // from this one.
            mqtt.disconnect();
            server.disconnect();
            LiveEventBus.get("mqtt_info", String.class).removeObserver(observer);
        }
    }
}
