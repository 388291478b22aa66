package com.zennorex.sixiangwuhenbrower;

/**
 * Holds XML resource ids of type 0x15; 2132082689 is 0x7F150001.
 */
public final class R$xml {
    public static int data_extraction_rules = 2132082689;
    public static int file_paths = 2132082690;
    public static int network_security_config = 2132082695;

    /**
     * The private constructor makes this a static holder only.
     */
    private R$xml() {
    }
}
