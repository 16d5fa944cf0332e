package com.ibm.zos.systems.core.subsystems;

import com.ibm.etools.systems.model.impl.SystemSignonInformation;
import com.ibm.etools.systems.subsystems.SubSystem;
import com.ibm.etools.systems.universal.UniversalSystem;
import com.ibm.tpf.util.IzOSSystem;

import java.io.BufferedInputStream;
import java.io.IOException;

import org.eclipse.core.runtime.IProgressMonitor;

public class zOSSystem extends UniversalSystem implements IzOSSystem 
{
	/**
	 * Set from super.isConnected() after connect and cleared on disconnect. isConnected reports
	 * this flag, not the superclass state.
	 */
	private boolean connected;

	// constants used in the decoding process
    private final static int MAX_PASSWORD_LEN = 512;
    /**
     * 521 = 8 key bytes + MAX_PASSWORD_LEN + 1 (513) password bytes, matching the two decode
     * passes in getPassword.
     */
    private final static int ENCODED_BUFFER_LEN = 521;
    // placeholder values
    private static final byte[] FIXED_MASK = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    private static final byte[] FIXED_ADDER = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

	private StringBuffer encryptedID = null;
	
	public zOSSystem()
	{
		super();
	}
	
	public zOSSystem(SubSystem subsystem) 
	{
		super(subsystem);
	}

	public boolean isConnected()
	{
		return connected;
	}
	
	public void connect(IProgressMonitor monitor) throws Exception 
	{
		super.connect(monitor);
		connected = super.isConnected();
	}	

    /**
     * Decodes an encoded byte array.
     * @param mask the mask to decode with; only its first 7 bytes are used.
     * @param adder the values subtracted after masking.
     * @param inputBuffer the input encoded byte array. 
     * @param outputBuffer the output decoded byte array.
     * @param bufferLen the length of the array to decode.
     */
    private static void decode(byte[] mask, byte[] adder, 
        byte[] inputBuffer, byte[] outputBuffer, int bufferLen)
    {
        int index = 0;
        // Each output byte depends only on the input byte at the same index, so input and output
        // may be the same array, as in getPassword.
        for(int i = 0; i < bufferLen; i++)
        {
            // The mask repeats every 7 bytes even when it holds 8, while the adder repeats over
            // its full length. For example, i = 9 uses mask[2] and, with an 8-byte adder,
            // adder[1].
            index = i % 7;
            outputBuffer[i] = (byte) (inputBuffer[i] ^ mask[index]);
            // The subtraction wraps within a byte.
            outputBuffer[i] -= adder[i % adder.length];
        }
    }
    
    public void disconnect() throws Exception {
		super.disconnect();
		connected = false;
	}
    
    public String getHomeDirectory()
    {
        return "";
    }
    
    /**
     * Decodes the password stored in the given signon information.
     * The first 8 decoded bytes hold the key for the password that follows;
     * the password ends at the first newline.
     */
    private final String getPassword(SystemSignonInformation info)
    {
        String pw = null;
        if (info == null)
        {
            return null;
        }
        // The stored password text is read as hex, two characters per byte.
        String encodedValue = new String(info.getPassword());
        byte[] encodedBuffer = hexStringToByteArray(encodedValue);
        // First pass: the whole 521-byte block, decoded in place.
        decode(FIXED_MASK, FIXED_ADDER, encodedBuffer, encodedBuffer, ENCODED_BUFFER_LEN);
        
        byte[] ran1 = new byte[4];
        byte[] ran2 = new byte[4];
        // Bytes 0-3 and 4-7 of the first pass form the key for the second pass.
        System.arraycopy(encodedBuffer, 0, ran1, 0, 4);
        System.arraycopy(encodedBuffer, 4, ran2, 0, 4);
        
        byte[] mask = new byte[8];
        byte[] adder = new byte[8];
        // The mask is ran1 then ran2, and the adder is ran2 then ran1, so the halves swap order.
        // Only mask bytes 0-6 take effect, since decode cycles over 7.
        System.arraycopy(ran1, 0, mask, 0, 4);
        System.arraycopy(ran2, 0, mask, 4, 4);
        System.arraycopy(ran2, 0, adder, 0, 4);
        System.arraycopy(ran1, 0, adder, 4, 4);
        
        byte[] decodedPassword = new byte[MAX_PASSWORD_LEN + 1];
        // Bytes 8 to 520, 513 in all, hold the password area.
        System.arraycopy(encodedBuffer, 8, decodedPassword, 0, MAX_PASSWORD_LEN + 1);
        decode(mask, adder, decodedPassword, decodedPassword, MAX_PASSWORD_LEN + 1);
        
        StringBuffer s = new StringBuffer();
        for (int k = 0; k < MAX_PASSWORD_LEN + 1; k++)
        {
            // Each byte becomes one char by a direct cast, with no charset.
            Character ch = new Character((char) decodedPassword[k]);
            s.append(ch.toString());
        }
        pw = s.toString();
        // Without a newline, all 513 chars are returned, including any bytes after the password.
        if (pw.indexOf('\n') != -1)
        {
            pw = pw.substring(0, pw.indexOf('\n'));
        }
        return pw;
    }
    
	public String getTempDirectory()
	{
		return super.getTempDirectory();
	}
    
    /**
     * Returns a raw representation of an encrypted ID used to sign onto the
     * remote system.
     * 
     * @return the encrypted ID. <code>null</code> if the ID is not encrypted.
     */
    public String getEncryptedID()
    {
        if (encryptedID == null)
        {
            return null;
        }
        // A new String is built each call, so callers cannot change the stored buffer.
        return new String(encryptedID);
    }
    
    private static byte[] hexStringToByteArray(String s) 
    {
        // The array is sized at the string length, twice what the parsed bytes need, so the tail
        // stays 0. For example, "4A1F" gives {0x4A, 0x1F, 0, 0}.
        byte[] b = new byte[s.length()];
        
        int j = 0;
        for (int i = 0; i < s.length(); i+=2) 
        {
            try
            {
            	// j advances before parsing, so a pair that is not hex leaves 0 in its slot and
            	// later bytes keep their positions.
            	b[j++] = (byte) Integer.parseInt(s.substring(i, i+2), 16);
            }
            catch (NumberFormatException nfe)
            {}
        }
        
        return b;
    }

 	/**
 	 * Reads up to a CR LF pair, which is not included. A lone LF does not end the line, and a CR
 	 * not followed by LF is kept. Returns what was read at end of stream, an empty string for an
 	 * empty stream, and null on an IOException.
 	 */
 	protected String readOneLine(BufferedInputStream in)
 	{
		String oneLine = null;
		StringBuffer buffer = new StringBuffer();
		byte CR = 0x0D;
		byte NL = 0x0A;
		boolean readCR = false;
		byte input;
		int i = 0;
		while (true)
		{
			try
			{
				input = (byte)in.read();
			} 
			catch (IOException exc)
			{
				return null;
			}
			if (input == -1) // end of file
			{
				break;
			}
			if (input == CR)
			{
				readCR = true;
			}
			else
			{
				if (input == NL && readCR) // end of line
				{
					break;
				}
				if (readCR) // CR but not followed by NL
				{
					readCR = false;
					buffer.append(String.valueOf((char)CR));
				}
				buffer.append(String.valueOf((char)input));
			}
			i++;
		}
		oneLine = new String(buffer); 
		return oneLine;
	}
 	
 	public SystemSignonInformation getUserInformation()
 	{
 		// Throws ClassCastException if the password information is of another type.
 		return (SystemSignonInformation)((com.ibm.etools.systems.universal.UniversalSystem)this).getPasswordInformation();
 	}

}
