package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.List;

/**
 * A single record from the collection of ISFSystemRequests returned by ISFSystemRequestRunner.exec
 *
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE VENDOR 5650-ZOS Copyright Example Vendor 2010, 2019. Copyright Sample Partner Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE VENDOR.")
public interface ISFSystemRequest extends ISFBase {

    /**
     * The reply ID is what tells requests apart when a reply is sent.
     */
    public abstract String getReplyID();

    public abstract String getMessageText();

    public abstract int autoReplyIgnore();
    
    public abstract int autoReplyIgnore(List<ISFSystemRequest> targets);

    public abstract int display();

    public abstract int display(List<ISFSystemRequest> targets);

    public abstract int remove();
    
    public abstract int remove(List<ISFSystemRequest> targets);

    /**
     * The reply text is sent as given, and the form that takes targets sends the same text to
     * every listed request.
     */
    public abstract int reply(String text);

    public abstract int reply(String text, List<ISFSystemRequest> targets);
 
    /**
     * retrieve the latest info from the System Request Table
     * @return the refreshed record
     */
    public abstract ISFSystemRequest get();
    
}
