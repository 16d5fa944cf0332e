/*
 * Holds named numeric return codes; ZJRC_RESPONSE_LIMIT_REACHED is 0x0101, decimal 257.
 */
package com.ibm.zos.sdsf.util;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

@Version("%I%")
@Copyright(ISFConstants.ISF_COPYRIGHT_CURRENT)
public final class ISFReturnCodes {

    private ISFReturnCodes(){
    }
    public static final int ZJRC_RESPONSE_LIMIT_REACHED = 0x0101;
}
