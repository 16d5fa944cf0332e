package com.ibm.zos.systems.core.subsystems;

import com.ibm.etools.systems.dftsubsystem.impl.DefaultSubSystemImpl;
import com.ibm.etools.systems.subsystems.impl.AbstractSystem;
import com.ibm.etools.systems.subsystems.impl.AbstractSystemManager;
import com.ibm.tpf.core.common.PatternMatcher;
import com.ibm.zos.systems.core.model.zOSFile;
import com.ibm.zos.systems.core.model.zOSFileContext;
import com.ibm.zos.systems.core.model.zOSFileFactory;
import com.ibm.zos.systems.core.model.zOSFilesFilterString;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * The subsystem for zOS file transfers. Lists data sets and PDS members and
 * copies files to and from the host over FFS requests.
 */
public class zOSFilesSubSystem extends DefaultSubSystemImpl implements
		IzOSSubSystem {

	private zOSFilesFilterString currFilterString = null;
	private zOSSystem zos = null;
	private zOSFileFactory factory = new zOSFileFactory();
	

	/**
	 * Converts a string to EBCDIC, one byte per character.
	 */
	protected byte[] AsciiToEbcdic(String string) {
		int len = string.length();
		byte[] EBCDICString = new byte[len];
		int index;
		for (int i = 0; i < len; i++) {
			index = string.charAt(i);
			if (index > 0xff) {
				index = '?';
			}
			EBCDICString[i] = asciiToEbcdicTable[index];
		}

		return EBCDICString;
	}

	public int copy(zOSFile src, String destination) {
		ArrayList lBuffer = new ArrayList();
		String dsname = null;
		zOSFile PDSParent = src.getPDSParent();

		if (PDSParent == null) {
			dsname = src.getName();
		} else {
			dsname = PDSParent.getName() + "(" + src.getName() + ")";
		}

		int retCode = FFSFileGet(dsname, lBuffer);

		if (retCode > Integer.parseInt("204")) {
			return retCode;
		}

		byte[] bBuffer = new byte[lBuffer.size()]; 
		for (int i = 0; i < bBuffer.length; i++) {
			bBuffer[i] = ((Byte) lBuffer.get(i)).byteValue();
		}

		File localFile = new File(destination);

		if (!localFile.exists()) {
			File parentDir = localFile.getParentFile();

			parentDir.mkdirs();
		}

		try {
			localFile.createNewFile();
		} catch (IOException e) {
			
		}

		try {
			FileOutputStream local = new FileOutputStream(localFile);
			local.write(bBuffer);
			local.close();
		} catch (Exception e) {
			return Integer.valueOf("900").intValue();
		}
		return retCode;
	}

	
	public int copyLocalToRemote(IFile localFile, zOSFile destination) {
		String dsname = null;
		zOSFile PDSParent = destination.getPDSParent();

		if (PDSParent == null) {
			dsname = destination.getName();
		} else {
			dsname = PDSParent.getName() + "(" + destination.getName() + ")";
		}
		
		return FFSFilePut(localFile.getLocation().toString(), dsname, destination);	//	do the put!
	}

	

	public AbstractSystemManager getSystemManager() {
		return zOSSystemManager.getThezOSSystemManager();
	}

	
	/**
	 * Lists the members of the given data set, using the filter string of its
	 * context.
	 */
	public Object[] getChildren(zOSFile parent) {
		zOSFileContext fc = parent.getContext();
		zOSFilesFilterString zofs = fc.getFilterString();
		currFilterString = zofs;
		String parentName = parent.getName();
		boolean getPDS = false;
		ArrayList memberList = new ArrayList();

		zos = (zOSSystem) this.getSystem();	//	get the system again each time since it may have changed

		if (zos.isConnected() == false) {
			//connect to the host.
			try {
				connect();
			} catch (Exception e) {}
		}
		FFSDirGet(parentName, parent, memberList, getPDS);

		return memberList.toArray();
	}

	public void getFileProperties(zOSFile zosFile) {

		FFSFileProperties(zosFile);
	}

	public String getObjectKey(Object obj) {
		return null;
	}

	public Object getObjectWithKey(String key) {
		return null;

	}

	public zOSFile getRemoteFileObject(String filePath) {
		zOSFile zof = null;
		Object[] children = null;
		zOSFilesFilterString fs = new zOSFilesFilterString(filePath);

		currFilterString = fs;

		zos = (zOSSystem) this.getSystem();	//	get the system again each time since it may have changed

		children = listPDSsAndFiles(fs);
		if (children.length == 1) {
			zof = (zOSFile) children[0];
			getFileProperties(zof);
		}

		return zof;
	}

	public zOSFile getRemoteFileObject(zOSFile parentDataSet, String memberName) {
		zOSFile zof = null;
		Object[] children = null;
		String parentDataSetName = parentDataSet.getFileName();
		zOSFilesFilterString fs = new zOSFilesFilterString(parentDataSetName
				+ ";" + memberName);

		currFilterString = fs;

		zos = (zOSSystem) this.getSystem();	//	get the system again each time since it may have changed

		children = getChildren(parentDataSet);
		for (int i = 0; i < children.length; i++) {
			if (((zOSFile) children[i]).getName().equals(memberName)) {
				zof = (zOSFile) children[i];
				break;
			}
		}

		return zof;
	}

	public zOSFileFactory getzOSFileFactory() {
		return factory;
	}

	public zOSFilesSubSystemFactory getParentFileSubSystemFactory() {
		return (zOSFilesSubSystemFactory) super.getParentSubSystemFactory();
	}

	/**
	 * Takes a filter string and uses it to resolve filter string to a set of
	 * pdss&files
	 */
	protected Object[] internalResolveFilterString(
			IProgressMonitor monitor, String unfilteredFilterString)
			throws InvocationTargetException, InterruptedException {

		this.monitor = monitor;

		zOSFilesFilterString fs = new zOSFilesFilterString(unfilteredFilterString);

		currFilterString = fs;

		zos = (zOSSystem) this.getSystem();

		Object[] children = null;
		children = listPDSsAndFiles(fs);
		return children;
	}

	/**
	 * List pds & files matching filter except for the members of the PDS.
	 *
	 * @param filterString
	 *            the filter whose file pattern and PDS pattern are listed
	 */
	protected Object[] listPDSsAndFiles(zOSFilesFilterString filterString) {

		ArrayList fileList = new ArrayList();
		int retCode = 0;
		if (zos.isConnected() == false) {
			//connect to the host.
			try {
				connect();
			} catch (Exception e) {}
		}
		String dir = filterString.getFilePattern();
		zOSFile parent = null;
		if (dir != null) {
			boolean getPDS = false;
			retCode = FFSDirGet(dir, parent, fileList, getPDS);
		}
		if(retCode == 200 || retCode == 0) {
			dir = filterString.getPDSPattern();
			if (dir != null) {
				boolean getPDS = true;
				retCode = FFSDirGet(dir, parent, fileList, getPDS);
			}
		}
		
		return fileList.toArray();
	}

	//	use FFS_DIR to fill a buffer - process it.
	protected int FFSDirGet(String dir, zOSFile parent, ArrayList fileList, boolean getPDS) {

		String encryptedID = zos.getEncryptedID();
		String systemName = ((AbstractSystem) zos).getHostName();
		StringBuffer workList = new StringBuffer();
		int portNum = getPort();
		Socket socket = null;
		String returnCode = null;
		String recursive = "OFF";
		String dirPattern = null;
		
		
		if (parent == null) {
			dirPattern = dir;
		} else {
			dirPattern = dir + "(*)";
		}
		
		//	first header and sent to ffsd - then send content.
		try {
			socket = new Socket(systemName, portNum);
			BufferedInputStream in = new BufferedInputStream(socket
					.getInputStream());
			String hostAddress = socket.getLocalAddress().getHostAddress();
			BufferedOutputStream out = new BufferedOutputStream(socket
					.getOutputStream());

			String sendString = 	"FFS_DIR " + "/FFSDS/'" + dirPattern + "'" + " HTTP/1.1\r\n" +
					"Authorization: " + "Basic " + encryptedID + "\r\n" +
					"FFSInfo: " + encryptedID + "\r\n" +
					"Connection: " + "keep-alive\r\n" +
					"Host: " + hostAddress + "\r\n" +
					"Dir-Recursive: " + recursive + "\r\n" +
					"FFSVtocDir: 1\r\n" +
					"FFSVersion: 3.0.3\r\n" +
					"Content-Length: 0\r\n\r\n";

			byte[] sendBytes = sendString.getBytes();
			out.write(sendBytes);
			out.flush();
			String line;
			//	read the response header lines up to the blank line
			while ((line = readOneLine(in)) != null
					&& line.length() != 0) {
				if (line.startsWith("HTTP/1.1")) {

					returnCode = line.substring(9, 12);
					if (returnCode.equals("200")) {
					} else {
						return Integer.valueOf(returnCode).intValue();
					}
				}
			}
					
			line = readOneLine(in);
			while(line != null) {
				if(line.length() == 1) {
					socket.close();
					break;
				} else {
					Integer test = new Integer(0);
					test = Integer.valueOf(line, 16);
					int byteread = test.intValue();
					byte[] bytebuffer = readBytes(in, byteread);
					//	convert
					int index;
					for (int i = 0; i < byteread; i++) {
						index = (int) bytebuffer[i];
						if (index < 0) {
							index = index + 256;
						}
						workList.append(ebcdictounicode[index]);
					}
					line = readOneLine(in);
				}
			}
			socket.close();
			
		} catch (Exception e) {
			return Integer.valueOf("900").intValue();
		}

		fileList.addAll(parseHostNames(workList, parent, getPDS));
		return Integer.valueOf(returnCode);
	}

	//	get a file from the host
	protected int FFSFileGet(String ds, ArrayList lBuffer) {
		String commandName = "FFS_GETFILE";
		String encryptedID = zos.getEncryptedID();
		String systemName = ((AbstractSystem) zos).getHostName();
		Socket socket = null;
		ServerSocket serverSocket = null;
		int portNum = getPort();
		int ffsFileSize = 0;
		String returnCode = null;
		Socket dataSocket = null;
		byte[] bytebuffer = null;

		//	first header and sent to ffsd - then send content.
		try {
			
			socket = new Socket(systemName, portNum);
			BufferedInputStream in = new BufferedInputStream(socket
					.getInputStream());
			String hostAddress = socket.getLocalAddress().getHostAddress();
			BufferedOutputStream out = new BufferedOutputStream(socket
					.getOutputStream());
			serverSocket = new ServerSocket(0);
			String sendString = 	commandName + " /FFSDS/'" + ds + "'" + " HTTP/1.1\r\n" +
			"Authorization: " + "Basic " + encryptedID + "\r\n" +
			"FFSInfo: " + encryptedID + "\r\n" +
			"Connection: " + "keep-alive\r\n" +
			"Host: " + hostAddress + "\r\n" +
			"Dir-Recursive: " + "OFF\r\n" +
			"FFSSlotNo: 0\r\n" +
			"FFSTimeStamp: 0\r\n" +
			"FFSTransferMode: " + "Text\r\n" +
			"FFSRoundTripMask: " + "S000000000000000000000000000000000000000000000000\r\n" +
			"FFSPort: " + serverSocket.getLocalPort() + "\r\n" +
			"Content-Length: 0\r\n\r\n";
			byte[] sendBytes = sendString.getBytes();
			out.write(sendBytes);
			out.flush();
			String returnString;
				
			while ((returnString = readOneLine(in)) != null
					&& returnString.length() != 0) {

				if (returnString.startsWith("HTTP/1.1")) {

					returnCode = returnString.substring(9, 12);
					if (returnCode.equals("204")) {
					} else {
						return Integer.valueOf(returnCode).intValue();
					}
				}
				
				if(returnString.startsWith("lrecl")) {
					int lrecl = new Integer(returnString.substring(7, returnString.length())).intValue();
				}

				if(returnString.startsWith("FFSFileSize")) {
					ffsFileSize = new Integer(returnString.substring(13, returnString.length())).intValue();
				}

			}
			//	ok now we can make the data socket
			dataSocket = serverSocket.accept();
			
			//	byte stream from ffsd 
			DataInputStream dataIn = new DataInputStream(new BufferedInputStream(dataSocket.getInputStream()));

			bytebuffer = readBytes(dataIn, ffsFileSize);
			//	convert
			int index;
			for(int i=0; i < ffsFileSize; i++)
			{

				index = (int) bytebuffer[i];
				if (index < 0) {
					index = index + 256;
				}
				lBuffer.add(new Byte((byte) ebcdictounicode[index]));
			}
			socket.close();
			dataSocket.close();
			serverSocket.close();
		} catch (Exception e) {
			return Integer.valueOf("900").intValue();
		}
		return Integer.valueOf(returnCode);
	}

	//return properties and fill in zosFile.
	// HTTP/1.1 200 OK
	// Connection: close
	// Last-Modified: Mon Jul 17 13:41:35 2006
	// recfm: FB
	// lrecl: 80
	// FFSDSOrg: PS
	// FFSFileSize: 30325
	// FFSLocalCodePage: IBM-1252
	// FFSHostCodePage: IBM-037

	protected int FFSFileProperties(zOSFile file) {
		String commandName = "FFS_GETFILEINFO";
		String encryptedID = zos.getEncryptedID();
		String systemName = ((AbstractSystem) zos).getHostName();
		String dsname = null;
		zOSFile PDSParent = file.getPDSParent();

		if (PDSParent == null) {
			dsname = file.getName();
		} else {
			dsname = PDSParent.getName() + "(" + file.getName() + ")";
		}	
		String returnString = null;
		Socket socket = null;
		int portNum = getPort();
		String returnCode = null;

		//	first header and sent to ffsd - then send content.
		try {
			socket = new Socket(systemName, portNum);
			BufferedInputStream in = new BufferedInputStream(socket
					.getInputStream());
			String hostAddress = socket.getLocalAddress().getHostAddress();
			BufferedOutputStream out = new BufferedOutputStream(socket
					.getOutputStream());

			String sendString = 	commandName + " /FFSDS/'" + dsname + "'" + " HTTP/1.1\r\n" +
			"Authorization: " + "Basic " + encryptedID + "\r\n" +
			"FFSInfo: " + encryptedID + "\r\n" +
			"Connection: " + "keep-alive\r\n" +
			"Host: " + hostAddress + "\r\n" +
			"Dir-Recursive: " + "OFF\r\n" +
			"FFSSlotNo: 0\r\n" +
			"FFSTimeStamp: 0\r\n" +
			"FFSTransferMode: " + "Text\r\n" +
			"FFSRoundTripMask: " + "S000000000000000000000000000000000000000000000000\r\n" +
			"Content-Length: 0\r\n\r\n";

			byte[] sendBytes = sendString.getBytes();
			out.write(sendBytes);
			out.flush();
			String lastModTime = null;
			String recfm = null;
			String lRecL = null;
			String fileSize = null;
			while ((returnString = readOneLine(in)) != null
					&& returnString.length() != 0) {

				if (returnString.startsWith("Last-Modified")) {

					lastModTime = returnString.substring(14);	//	fill in zosFile
					file.setLastModified(lastModTime);
				}

				if (returnString.startsWith("recfm")) {
					recfm = returnString.substring(6);
					file.setRecordFormat(recfm);
				}

				if (returnString.startsWith("lrecl")) {
					lRecL = returnString.substring(6);	//	get lrecl
					lRecL = lRecL.trim();
					file.setRecordLength(Long.valueOf(lRecL));
				}
				if (returnString.startsWith("FFSFileSize")) {
					fileSize = returnString.substring(12);	//	get file size
					fileSize = fileSize.trim();
					file.setLength(Long.valueOf(fileSize));
				}
				if (returnString.startsWith("HTTP/1.1")) {

					returnCode = returnString.substring(9, 12);
					if (returnCode.equals("204")) {
					} else {
						Integer.valueOf(returnCode).intValue();
					}
				}

			}
			socket.close();

		} catch (Exception e) {
			System.out.println(e.toString());
		}
		if (returnCode == null) {
			return Integer.valueOf("900").intValue();
		}
		return Integer.valueOf(returnCode);
	}

	//	send a file to the host
	protected int FFSFilePut(String localpath, String hostds,
			zOSFile remoteFile) {

		String commandName = "FFS_WOPEN";
		String recordFormat = remoteFile.getRecordFormat();
		long recordLength = remoteFile.getRecordLength();
		String encryptedID = zos.getEncryptedID();
		String systemName = ((AbstractSystem) zos).getHostName();
		String returnString = null;
		String returnCode = null;
		Socket socket = null;
		ServerSocket serverSocket = null;
		Socket dataSocket = null;
		int portNum = getPort();

		

		//	first header and sent to ffsd - then send content.
		try {
			socket = new Socket(systemName, portNum);
			BufferedInputStream in = new BufferedInputStream(socket
					.getInputStream());
			String hostAddress = socket.getLocalAddress().getHostAddress();
			BufferedOutputStream out = new BufferedOutputStream(socket
					.getOutputStream());
			String line = null;
			int fileSize = 0;
			int limit4 = 16777215;   //	max  16M
			int limit3 =   65535;    //	max  64K
			int limit2 =   255;      //	max 256

			int quotient2 = 0;
			int quotient3 = 0;
			int quotient4 = 0;

			byte byte1 = 0;    
			byte byte2 = 0; 
			byte byte3 = 0;
			byte byte4 = 0;
			Integer number = new Integer(0);

			FileInputStream sizeStream = null;
			try {
				sizeStream = new FileInputStream(localpath);
			} catch (FileNotFoundException e) {
				return 1000;
			}
			BufferedReader sizeReader = new BufferedReader(
					new InputStreamReader(sizeStream));
			//	get size of file
			while ((line = sizeReader.readLine()) != null) {
				line = fixRecord(line,  recordFormat, recordLength);
				fileSize = fileSize + line.length() + 2; //	2 for the crlf
			}
			sizeStream.close();
			

			//	break up file size into 8 bits

			if(fileSize > limit4) {

				quotient4 = fileSize/(limit4 + 1);
				number = new Integer(quotient4);
				byte4 = number.byteValue();
				fileSize = fileSize % (limit4 + 1); 
			}


			if(fileSize > limit3) {

				quotient3 = fileSize/(limit3 + 1);
				number = new Integer(quotient3);
				byte3 = number.byteValue();
				fileSize = fileSize % (limit3 + 1); 
			}

			if(fileSize > limit2) {

				quotient2 = fileSize/(limit2 + 1);
				number = new Integer(quotient2);
				byte2 = number.byteValue();
				fileSize = fileSize % (limit2 + 1);
			}


			if(fileSize > 0) {

				number = new Integer(fileSize);
				byte1 = number.byteValue(); 
			}

			//	get the server socket ready and header us off
			serverSocket = new ServerSocket(0);
			String sendString = 	commandName + " /FFSDS/'" + hostds + "'" + " HTTP/1.1\r\n" +
			"Authorization: " + "Basic " + encryptedID + "\r\n" +
			"FFSInfo: " + encryptedID + "\r\n" +
			"Connection: " + "keep-alive\r\n" +
			"Host: " + hostAddress + "\r\n" +
			"FFSPort: " + serverSocket.getLocalPort() + "\r\n" +
			"FFSLocalCodePage: IBM-1252\r\n" +
			"FFSHostCodePage: IBM-037\r\n" +
			"FFSSlotNo: 0\r\n" +
			"FFSTimeStamp: 0\r\n" +
			"Content-Length: 0\r\n\r\n";

			byte[] sendBytes = sendString.getBytes();
			out.write(sendBytes);
			out.flush();
			while ((returnString = readOneLine(in)) != null
					&& returnString.length() != 0) {

				if (returnString.startsWith("HTTP/1.1")) {

					returnCode = returnString.substring(9, 12);
				}
				if (returnCode.equals("204")) {
				} else {
					return Integer.valueOf(returnCode).intValue();

				}

			}

			//	wait for the come back
			dataSocket = serverSocket.accept();

			//	get ready to send out the size of the file

			//	and send out the file
			PrintStream headerStream = new PrintStream(dataSocket
					.getOutputStream());

			FileInputStream dataStream = null;
			try {
				dataStream = new FileInputStream(localpath);
			} catch (FileNotFoundException e) {
				return 1000;
			}
			BufferedReader dataReader = new BufferedReader(
					new InputStreamReader(dataStream));
			
			//	12 byte header, the file size goes in the first four bytes
			byte[] headerBytes = new byte[12];
			headerBytes[0] = byte4;
			headerBytes[1] = byte3;
			headerBytes[2] = byte2;
			headerBytes[3] = byte1;
			byte[] header = headerBytes;
			headerStream.write(header, 0, 12);
			
			DataOutputStream dataOut = new DataOutputStream(dataSocket
					.getOutputStream());

			//	loop around and reformat data records for lrecl and send.
			while ((line = dataReader.readLine()) != null) {
				String CRLF = new String("\r\n");
				line = fixRecord(line,  recordFormat, recordLength);	//	fix lrecl and recfm
				line = line + CRLF;	//	send in crlf
				byte[] ebcdicLine = AsciiToEbcdic(line);
				dataOut.write(ebcdicLine, 0, line.length());
			}

			dataStream.close();
			//	read the reply after the put
			BufferedInputStream replyIn = new BufferedInputStream(dataSocket
					.getInputStream());
			String replyString = new String(readOneLine(replyIn));
			
			dataSocket.close();
			serverSocket.close();
		} catch (Exception e) {
			e.toString();
			return Integer.valueOf("900").intValue();
		} finally {
			try {
				if (dataSocket != null) dataSocket.close();
			} catch (IOException e) {}
			try {
				if (serverSocket != null) serverSocket.close();
			} catch (IOException e) {}
			try {
				if (socket != null) socket.close();
			} catch (IOException e) {}
		}

		return Integer.valueOf(returnCode);
	}

	/**
	 * Parses the directory listing returned by FFS_DIR into zOSFile objects.
	 * Data set entries start with "D", file entries with "F"; the name
	 * follows at offset 13 of each token.
	 */
	public ArrayList parseHostNames(StringBuffer dirListing,
			zOSFile parent, boolean getPDS) {
		ArrayList files = new ArrayList();
		zOSFile zof = null;
		String memberPattern = currFilterString.getMemberPattern();

		zOSFileContext context = new zOSFileContext(this, parent, currFilterString);

		//	StringTokenizer on the StringBuffer 
		String convBuffer = dirListing.toString();

		StringTokenizer sToken = new StringTokenizer(convBuffer);
		Vector tokens = new Vector();
		
		while (sToken.hasMoreTokens()) {
			tokens.addElement(sToken.nextToken());
		}

		if (getPDS) {
			for (int i = 0; i < tokens.size(); i++) {
				if (((String) tokens.elementAt(i)).startsWith("D")) {
					String PDSName = ((String) tokens.elementAt(i))
							.substring(13);
					zof = getzOSFileFactory().createzOSFile(context, PDSName, true, true);

					files.add(zof);
				}
			}
			return files;
		} else {
			if (memberPattern == null) {
				for (int i = 0; i < tokens.size(); i++) {
					if (((String) tokens.elementAt(i)).startsWith("F")) {
						String fileName = ((String) tokens.elementAt(i))
								.substring(13);
						zof = getzOSFileFactory().createzOSFile(context, fileName, false, true);

						files.add(zof);
					}
				}
				return files;
			} else {
				for (int i = 0; i < tokens.size(); i++) {
					if (((String) tokens.elementAt(i)).startsWith("F")) {
						String fileName = ((String) tokens.elementAt(i))
								.substring(13);
						if (memberPattern.equals("*")
								|| (PatternMatcher.compare(memberPattern,
										fileName, true))) {
							zof = getzOSFileFactory().createzOSFile(context, fileName, false, true);
							zof.setPDSParent(parent);
							files.add(zof);
						}
					}
				}
				return files;
			}
		}
	}

	private static byte[] readBytes(InputStream in, int length) throws IOException {
		if (length < 0) {
			throw new IOException("Invalid length: " + length);
		}
		ByteArrayOutputStream buf = new ByteArrayOutputStream(Math.min(length, 8192));
		byte[] chunk = new byte[8192];
		int remaining = length;
		while (remaining > 0) {
			int n = in.read(chunk, 0, Math.min(chunk.length, remaining));
			if (n < 0) {
				throw new EOFException();
			}
			buf.write(chunk, 0, n);
			remaining -= n;
		}
		return buf.toByteArray();
	}

	protected String readOneLine(BufferedInputStream in) {
		String oneLine = null;
		StringBuffer buffer = new StringBuffer();
		byte CR = 13;
		byte NL = 10;
		byte input;
		boolean readCR = false;
		int i = 0;
		while (true) {
			try {
				input = (byte) in.read();
			} catch (IOException e) {
				return null;
			}
			if (input == -1) {
				break;
			} else if (input == CR) {
				readCR = true;
				i++;
				continue;
			} else if ((input == NL) && (readCR == true)) {
				break;
			} else if (readCR == true) {
				readCR = false;
				buffer.append(String.valueOf((char) CR));
			}

			buffer.append(String.valueOf((char) input));
			i++;
		}
		oneLine = new String(buffer);
		return oneLine;
	}

	protected String fixRecord(String line, String recordFormat, long lRecl) {

		StringBuffer buffer = new StringBuffer();
		if (recordFormat.trim().startsWith("V")) {

			if ((line.length() <= (lRecl - 4))) {

				buffer.append(line);

			} else {


				buffer.append(line.substring(0, (int) (lRecl - 4)));
			}

		} else {

			if (line.length() <= lRecl) {

				buffer.append(line);

			} else {

				buffer.append(line.substring(0, (int) (lRecl)));
			}
		}

		return new String(buffer);

	}
	private static char ebcdictounicode[] = {
			'\u0000', '\u0001', '\u0002', '\u0003', '\u0000', '\t', '\u0000', '\u007F', // 0-7
			'\u0000', '\u0000', '\u0000', '\u000B', '\f', '\r', '\u000E', '\u000F', // 8-15
			'\u0010', '\u0011', '\u0012', '\u0013', '\u0000', '\n', '\b', '\u0000', // 16-23
			'\u0018', '\u0019', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', // 24-31
			'\u0000', '\u0000', '\u001C', '\u0000', '\u0000', '\n', '\u0017', '\u001B', // 32-39
			'\u0000', '\u0000', '\u0000', '\u0000', '\u0000', '\u0005', '\u0006', '\u0007', // 40-47
			'\u0000', '\u0000', '\u0016', '\u0000', '\u0000', '\u0000', '\u0000', '\u0004', // 48-55
			'\u0000', '\u0000', '\u0000', '\u0000', '\u0014', '\u0015', '\u0000', '\u001A', // 56-63
			' ', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', // 64-71
			'\u0000', '\u0000', '\u0000', '.', '<', '(', '+', '|', // 72-79
			'&', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', // 80-87
			'\u0000', '\u0000', '!', '$', '*', ')', ';', '\u0000', // 88-95
			'-', '/', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', // 96-103
			'\u0000', '\u0000', '|', ',', '%', '_', '>', '?', // 104-111
			'\u0000', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', // 112-119
			'\u0000', '`', ':', '#', '@', '\'', '=', '"', // 120-127
			'\u0000', 'a', 'b', 'c', 'd', 'e', 'f', 'g', // 128-135
			'h', 'i', '\u0000', '{', '\u0000', '\u0000', '\u0000', '+', // 136-143
			'\u0000', 'j', 'k', 'l', 'm', 'n', 'o', 'p', // 144-151
			'q', 'r', '\u0000', '}', '\u0000', '\u0000', '\u0000', '\u0000', // 152-159
			'\u0000', '~', 's', 't', 'u', 'v', 'w', 'x', // 160-167
			'y', 'z', '\u0000', '\u0000', '\u0000', '[', '\u0000', '\u0000', // 168-175
			'^', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', // 176-183
			'\u0000', '\u0000', '[', ']', '\u0000', ']', '\u0000', '-', // 184-191
			'{', 'A', 'B', 'C', 'D', 'E', 'F', 'G', // 192-199
			'H', 'I', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', // 200-207
			'}', 'J', 'K', 'L', 'M', 'N', 'O', 'P', // 208-215
			'Q', 'R', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', // 216-223
			'\\', '\u0000', 'S', 'T', 'U', 'V', 'W', 'X', // 224-231
			'Y', 'Z', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', // 232-239
			'0', '1', '2', '3', '4', '5', '6', '7', // 240-247
			'8', '9', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000' // 248-255
	};

	private static final byte[] asciiToEbcdicTable = new byte[] {
			(byte) 0x00, (byte) 0x01, // 01
			(byte) 0x02, (byte) 0x03, // 03
			(byte) 0x37, (byte) 0x2D, // 05
			(byte) 0x2E, (byte) 0x2F, // 07
			(byte) 0x16, (byte) 0x05, // 09
			(byte) 0x25, (byte) 0x0B, // 11
			(byte) 0x0C, (byte) 0x0D, // 13
			(byte) 0x0E, (byte) 0x0F, // 15
			(byte) 0x10, (byte) 0x11, // 17
			(byte) 0x12, (byte) 0x13, // 19
			(byte) 0xB6, (byte) 0xB5, // 21
			(byte) 0x32, (byte) 0x26, // 23
			(byte) 0x18, (byte) 0x19, // 25
			(byte) 0x3F, (byte) 0x27, // 27
			(byte) 0x1C, (byte) 0x1D, // 29
			(byte) 0x1E, (byte) 0x1F, // 31
			(byte) 0x40, (byte) 0x5A, // 33
			(byte) 0x7F, (byte) 0x7B, // 35
			(byte) 0x5B, (byte) 0x6C, // 37
			(byte) 0x50, (byte) 0x7D, // 39
			(byte) 0x4D, (byte) 0x5D, // 41
			(byte) 0x5C, (byte) 0x4E, // 43
			(byte) 0x6B, (byte) 0x60, // 45
			(byte) 0x4B, (byte) 0x61, // 47
			(byte) 0xF0, (byte) 0xF1, // 49
			(byte) 0xF2, (byte) 0xF3, // 51
			(byte) 0xF4, (byte) 0xF5, // 53
			(byte) 0xF6, (byte) 0xF7, // 55
			(byte) 0xF8, (byte) 0xF9, // 57
			(byte) 0x7A, (byte) 0x5E, // 59
			(byte) 0x4C, (byte) 0x7E, // 61
			(byte) 0x6E, (byte) 0x6F, // 63
			(byte) 0x7C, (byte) 0xC1, // 65
			(byte) 0xC2, (byte) 0xC3, // 67
			(byte) 0xC4, (byte) 0xC5, // 69
			(byte) 0xC6, (byte) 0xC7, // 71
			(byte) 0xC8, (byte) 0xC9, // 73
			(byte) 0xD1, (byte) 0xD2, // 75
			(byte) 0xD3, (byte) 0xD4, // 77
			(byte) 0xD5, (byte) 0xD6, // 79
			(byte) 0xD7, (byte) 0xD8, // 81
			(byte) 0xD9, (byte) 0xE2, // 83
			(byte) 0xE3, (byte) 0xE4, // 85
			(byte) 0xE5, (byte) 0xE6, // 87
			(byte) 0xE7, (byte) 0xE8, // 89
			(byte) 0xE9, (byte) 0xBA, // 91
			(byte) 0xE0, (byte) 0xBB, // 93
			(byte) 0xB0, (byte) 0x6D, // 95
			(byte) 0x79, (byte) 0x81, // 97
			(byte) 0x82, (byte) 0x83, // 99
			(byte) 0x84, (byte) 0x85, // 101
			(byte) 0x86, (byte) 0x87, // 103
			(byte) 0x88, (byte) 0x89, // 105
			(byte) 0x91, (byte) 0x92, // 107
			(byte) 0x93, (byte) 0x94, // 109
			(byte) 0x95, (byte) 0x96, // 111
			(byte) 0x97, (byte) 0x98, // 113
			(byte) 0x99, (byte) 0xA2, // 115
			(byte) 0xA3, (byte) 0xA4, // 117
			(byte) 0xA5, (byte) 0xA6, // 119
			(byte) 0xA7, (byte) 0xA8, // 121
			(byte) 0xA9, (byte) 0xC0, // 123
			(byte) 0x4F, (byte) 0xD0, // 125
			(byte) 0xA1, (byte) 0xFF, // 127
			(byte) 0x68, (byte) 0xDC, // 129
			(byte) 0x51, (byte) 0x42, // 131
			(byte) 0x43, (byte) 0x44, // 133
			(byte) 0x47, (byte) 0x48, // 135
			(byte) 0x52, (byte) 0x53, // 137
			(byte) 0x54, (byte) 0x57, // 139
			(byte) 0x56, (byte) 0x58, // 141
			(byte) 0x63, (byte) 0x67, // 143
			(byte) 0x71, (byte) 0x9C, // 145
			(byte) 0x9E, (byte) 0xCB, // 147
			(byte) 0xCC, (byte) 0xCD, // 149
			(byte) 0xDB, (byte) 0xDD, // 151
			(byte) 0xDF, (byte) 0xEC, // 153
			(byte) 0xFC, (byte) 0x4A, // 155
			(byte) 0xB1, (byte) 0xB2, // 157
			(byte) 0xBF, (byte) 0x07, // 159
			(byte) 0x45, (byte) 0x55, // 161
			(byte) 0xCE, (byte) 0xDE, // 163
			(byte) 0x49, (byte) 0x69, // 165
			(byte) 0x9A, (byte) 0x9B, // 167
			(byte) 0xAB, (byte) 0xAF, // 169
			(byte) 0x5F, (byte) 0xB8, // 171
			(byte) 0xB7, (byte) 0xAA, // 173
			(byte) 0x8A, (byte) 0x8B, // 175
			(byte) 0x2B, (byte) 0x2C, // 177
			(byte) 0x09, (byte) 0x21, // 179
			(byte) 0x28, (byte) 0x65, // 181
			(byte) 0x62, (byte) 0x64, // 183
			(byte) 0xB4, (byte) 0x38, // 185
			(byte) 0x31, (byte) 0x34, // 187
			(byte) 0x33, (byte) 0x70, // 189
			(byte) 0x80, (byte) 0x24, // 191
			(byte) 0x22, (byte) 0x17, // 193
			(byte) 0x29, (byte) 0x06, // 195
			(byte) 0x20, (byte) 0x2A, // 197
			(byte) 0x46, (byte) 0x66, // 199
			(byte) 0x1A, (byte) 0x35, // 201
			(byte) 0x08, (byte) 0x39, // 203
			(byte) 0x36, (byte) 0x30, // 205
			(byte) 0x3A, (byte) 0x9F, // 207
			(byte) 0x8C, (byte) 0xAC, // 209
			(byte) 0x72, (byte) 0x73, // 211
			(byte) 0x74, (byte) 0x0A, // 213
			(byte) 0x75, (byte) 0x76, // 215
			(byte) 0x77, (byte) 0x23, // 217
			(byte) 0x15, (byte) 0x14, // 219
			(byte) 0x04, (byte) 0x6A, // 221
			(byte) 0x78, (byte) 0x3B, // 223
			(byte) 0xEE, (byte) 0x59, // 225
			(byte) 0xEB, (byte) 0xED, // 227
			(byte) 0xCF, (byte) 0xEF, // 229
			(byte) 0xA0, (byte) 0x8E, // 231
			(byte) 0xAE, (byte) 0xFE, // 233
			(byte) 0xFB, (byte) 0xFD, // 235
			(byte) 0x8D, (byte) 0xAD, // 237
			(byte) 0xBC, (byte) 0xBE, // 239
			(byte) 0xCA, (byte) 0x8F, // 241
			(byte) 0x1B, (byte) 0xB9, // 243
			(byte) 0x3C, (byte) 0x3D, // 245
			(byte) 0xE1, (byte) 0x9D, // 247
			(byte) 0x90, (byte) 0xBD, // 249
			(byte) 0xB3, (byte) 0xDA, // 251
			(byte) 0xFA, (byte) 0xEA, // 253
			(byte) 0x3E, (byte) 0x41 // 255
	};

}
