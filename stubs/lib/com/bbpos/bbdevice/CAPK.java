// Stand-in for the BBPOS SDK's CAPK (a certification authority public key); the SDK only names the type.
package com.bbpos.bbdevice;

public class CAPK {
}
