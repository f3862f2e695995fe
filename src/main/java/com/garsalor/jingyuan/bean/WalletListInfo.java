package com.garsalor.jingyuan.bean;

/**
 * Reply of BaseApi.getWalletListNet; the app reads none of its fields.
 */
public class WalletListInfo {
}
