/*
 * Holds the privacy policy and service agreement page addresses as shared, unchanging string
 * constants.
 */
package com.pelvalix.casthd.util;

public class PolicyUrls {
    // 隐私政策
    public static final String POLICY_URL = "https://policy.example/policy/appPolicy.html?company=ExampleCompany";
    // 服务协议
    public static final String SERVICE_PROTOCOL_URL = "http://protocol.example/full/protocol/serviceProtocolNavLess.html?name=ExampleApp&company=ExampleCompany";
}
