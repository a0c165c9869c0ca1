/*
 * Type codes sent in the "Type" extra when Soroban is started.
 */
package com.obsalix.sorobanmaster;

public class Constants {
    public static final int Soroban = 1;
    public static final int Learning = 2;
    public static final int Training = 3;
}
