package com.ibm.zos.sdsf.core.impl;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

/**
 * Abstract class to represent an unchecked exception thrown to indicate an SDSF error.
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR")
public abstract class ISFRuntimeException extends RuntimeException {


    /**
     * Fixed so serialized forms stay compatible while the class shape is unchanged.
     */
    private static final long serialVersionUID = 4190728368569248184L;

    /**
     * Constructor method for ISFRuntimeException.
     */
    public ISFRuntimeException() {
        super();
    }

    /**
     * Constructor method for ISFRuntimeException.
     * 
     * @param message A reference to a message string.
     * @param throwable A reference to a previous exception in the chain (this exception's cause).
     */
    public ISFRuntimeException(final String message,
            final Throwable throwable) {
        super(message, throwable);
    }

    /**
     * Constructor method for ISFRuntimeException.
     * 
     * @param message A reference to a message string.
     */
    public ISFRuntimeException(final String message) {
        super(message);
    }

    /**
     * Constructor method for ISFRuntimeException.
     * 
     * @param throwable A reference to a previous exception in the chain (this exception's cause).
     */
    public ISFRuntimeException(final Throwable throwable) {
        super(throwable);
    }
}
