// Stand-in for Nokia In-App Payment (a billing service, not rebuilt here): its failure.
package com.nokia.payment;

public class NPayException extends Exception {

    public NPayException(String message) {
        super(message);
    }
}
