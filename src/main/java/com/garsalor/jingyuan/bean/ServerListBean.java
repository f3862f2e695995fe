/*
 * Gathers the relay server list, the id of the server the vehicle currently uses and a connect
 * status. All values, including ids and statuses, are strings, and server_lists and vehicle_server
 * are null when their keys are absent.
 */
package com.garsalor.jingyuan.bean;

import java.util.List;

/**
 * Reply of getServerList (POST api/server/list): relay servers, current vehicle server and connect
 * status.
 */
public class ServerListBean {
    private String code;
    private String server_connect_status;
    private List<ServerListsDTO> server_lists;
    private VehicleServerBean vehicle_server;

    public String getCode() {
        return code;
    }

    public String getServer_connect_status() {
        return server_connect_status;
    }

    public List<ServerListsDTO> getServer_lists() {
        return server_lists;
    }

    public VehicleServerBean getVehicle_server() {
        return vehicle_server;
    }

    public static class ServerListsDTO {
        private String id;
        private String name;
        private String server_status;
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getServer_status() {
            return server_status;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Carries a single value for the current server, its trans_server_id, held as text like the
     * ids in the list.
     */
    public static class VehicleServerBean {
        private String trans_server_id;

        public String getTrans_server_id() {
            return trans_server_id;
        }
    }
}
