/*
 * Keeps one MQTT client for the app and routes heartbeats, topic subscriptions and incoming
 * messages through it. initConn reads the stored phone number and builds the connection options
 * and a client id. sendHeart and keepFindMqtt then both go through publish, which creates the
 * client if needed, connects, subscribes and sends. Received messages are re-posted on the
 * "mqtt_info" LiveEventBus channel. The phone, flashid and isInDrive fields decide which topics
 * are subscribed and whether anything is published, and initConn must run before the first
 * publish.
 */
package com.garsalor.jingyuan.https.MQTT;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.SignatureUtil;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttUtils {

    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a partly built
     * instance.
     */
    private static volatile MqttUtils mqttUtils;

    private MQTTentity mqttentity;
    private MqttConnectOptions options;
    private MqttClient client;
    private String phone="";
    private String flashid = "";
    private String deviceId = "";
    private boolean isInDrive = false;

    private long sendHeartTime;

    public static MqttUtils getInstance(){
        if (mqttUtils == null) {
            synchronized (MqttUtils.class) {
                if (mqttUtils == null) {
                    mqttUtils = new MqttUtils();
                }
            }
        }
        return mqttUtils;
    }

    /**
     * The phone number is read only here, so a later change to the stored phone is not seen until
     * initConn runs again.
     */
    public void initConn(){
        Logger.e("MqttUtils", "-------initConn-----");
        phone = SPUtils.getInstance().getPhone();
        mqttentity = new MQTTentity();
        mqttentity.setHost(System.getProperty("jingyuan.mqtt.url", "tcp://mqtt.api.example:1883"));
        mqttentity.setUserName("admin");
        mqttentity.setPassWord("YOUR_MQTT_PASSWORD");
        options = new MqttConnectOptions();
        // With a clean session the broker drops subscriptions on every new connection, which is
        // why publish subscribes again after each connect.
        options.setCleanSession(true);
        // Reconnection happens only when a later sendHeart or keepFindMqtt call finds the client
        // disconnected.
        options.setAutomaticReconnect(false);
        options.setUserName(mqttentity.getUserName());
        options.setPassword(mqttentity.getPassWord().toCharArray());
        options.setConnectionTimeout(10);
        options.setKeepAliveInterval(20);
        // A fresh id is made on each initConn call, but it is used only when publish next creates
        // a client, that is, after disconnect has cleared the old one.
        deviceId = "android_"+ SignatureUtil.getRandomNumLetter(40);
    }

    /**
     * Storing the id subscribes nothing by itself; the vehicle topics are added on the next forced
     * subscribe or new connection, and only while isInDrive is true.
     */
    public void setCarFlashId(String s){
        flashid = s;
    }

    public void setIsIsInDrive(boolean isInDrive){
        this.isInDrive = isInDrive;
    }

    /**
     * The time is recorded before publishing, so getSendHeartTime changes even if the send fails.
     * The payload looks like {"cmd":"heartbeat","phone":"...","flashid":"..."}, and it is only
     * sent while isInDrive is true.
     */
    public void sendHeart(boolean isForceSubscribe){
        sendHeartTime = System.currentTimeMillis();
        String topic = "realfly/app/"+phone+"/up";
        Map<Object,Object> map = new HashMap<>();
        map.put("cmd","heartbeat");
        map.put("phone",phone);
        map.put("flashid",flashid);
        publish(topic, JSON.toJSONString(map),isForceSubscribe);
    }

    /**
     * The empty topic makes publish skip the send step, so this call only creates, connects and
     * optionally resubscribes the client.
     */
    public void keepFindMqtt(boolean isForceSubscribe){
        publish("","",isForceSubscribe);
    }


    private void publish(String topic, String sendMessage, boolean isForceSubscribe) {
        try {
            // Without a prior initConn, mqttentity is null here, and the resulting exception is
            // only logged by the catch below.
            if (client == null) {
                //host为主机名，clientid即连接MQTT的客户端ID，一般以客户端唯一标识符表示，MemoryPersistence设置clientid的保存形式，默认为以内存保存
                client = new MqttClient(mqttentity.getHost(), deviceId, new MemoryPersistence());
                client.setTimeToWait(3000);//设置超时时间
                client.setCallback(new MqttCallback() {
                    @Override
                    public void connectionLost(Throwable cause) {
                        //连接丢失后，一般在这里面进行重连
                    }

                    @Override
                    public void messageArrived(String topicName, MqttMessage message) {
                        //收到订阅的消息后会执行到这里
                        LiveEventBus.get("mqtt_info").post(topicName + "_topic_message" + message.toString());
                        Logger.e("mqtt", "MQTT信息：" + topicName + "_topic_message" + message.toString());
                    }

                    @Override
                    public void deliveryComplete(IMqttDeliveryToken token) {
                        //消息发送到某个主题后执行到这里
                    }
                });
            }

            if (!client.isConnected()) {
                client.connect(options);//连接
                // A new connection has no subscriptions because of the clean session, so
                // subscribing is forced whatever the caller passed.
                isForceSubscribe = true;
                Logger.e("MQTT连接成功");
            }

            if (isForceSubscribe) {
                client.subscribe("realfly/app/sharing/vehicles", 0);
                if (!TextUtils.isEmpty(phone)){
                    client.subscribe("realfly/app/"+phone+"/common", 0);
                }
                // The three vehicle topics need both an active drive and a non-empty flashid;
                // otherwise only the shared and phone topics are subscribed.
                if (isInDrive&&!TextUtils.isEmpty(flashid)) {
                    client.subscribe("realfly/app/" + flashid + "/trajectory", 0);
                    client.subscribe("realfly/app/" + flashid + "/signal", 0);
                    client.subscribe("realfly/app/" + "vehicle/" + flashid + "/common", 0);
                }
            }

            if (isInDrive&&!TextUtils.isEmpty(topic)) {
                // Sent at QoS 0 and not retained, using the platform default charset for the
                // bytes.
                client.publish(topic, sendMessage.getBytes(), 0, false);//将topic消息发送出去
            }

        } catch (Exception e) {
            Logger.e("mqttutils----",e.getMessage());
            Logger.e("mqttutils----",e.toString());
            e.printStackTrace();
        }
    }
    public void unsubscribeCar(){
        if (client != null) {
            try {
                if (!TextUtils.isEmpty(flashid)) {
                    client.unsubscribe("realfly/app/" + flashid + "/trajectory");
                    client.unsubscribe("realfly/app/" + flashid + "/signal");
                    client.unsubscribe("realfly/app/" + "vehicle/" + flashid + "/common");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // flashid is cleared even when there is no client or unsubscribe throws, so later
        // heartbeats carry an empty flashid.
        flashid = "";
    }

    public void disconnect(){
        try {
            if (client != null) {
                client.disconnect();
                // The client is cleared only after a successful disconnect; if disconnect throws,
                // the old client stays and is reused.
                client = null;
                Logger.e("MqttUtils", "-------MqttUtils断开------------");
            }
        }catch (MqttException e){
            e.printStackTrace();
        }
    }

    public long getSendHeartTime(){
        // Milliseconds since the epoch of the last sendHeart call, or 0 if it was never called.
        return sendHeartTime;
    }
}
