package com.ibm.zos.systems.core.actions;

import com.ibm.etools.systems.subsystems.IRemoteFile;
import com.ibm.etools.systems.subsystems.SubSystem;
import com.ibm.tpf.core.SubstitutionEngine;
import com.ibm.tpf.core.TPFCorePlugin;
import com.ibm.tpf.core.persistence.IDObject;
import com.ibm.tpf.core.persistence.SystemPersistenceManager;

import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * MiniSubstitutionEngine resolves substitution variables for a selected remote file.
 * <p>
 * A substitution variable is a variable in the format: <code>&<i>variable</i></code><br>
 * <br>
 * <code><i>variable</i></code> can be one of the following: <br>
 * 
 * <ul>
 * 	<li>N            - Filename</li>
 * 	<li>RN           - Remote path (including file name)</li>
 * 	<li>RWD          - Remote current working directory (not resolved)</li>
 * 	<li>R            - Remote path (without file name)</li>
 *  <li>V            - Local install directory</li>
 *  <li>X            - File name without the extension</li>
 *  <li>RX           - Remote path (including file name) without the extension</li>
 *  <li>DP           - Remote default path (not resolved)</li>
 *  <li>A            - Assemble options</li>
 *  <li>O            - Compile options</li>
 * </ul>
 * 
 */
public class MiniSubstitutionEngine extends SubstitutionEngine 
{
	protected SystemPersistenceManager systemPersistenceManager = SystemPersistenceManager.getInstance();
	protected IDObject idObject = new IDObject();


	/**
	 * Default constructor.
	 */
	public MiniSubstitutionEngine()
	{
		super();
	}
	
	/**
	 * Finds the value for the enclosed substitution variable.
	 * @param var the enclosed substitution variable to find a value for.
	 * @param selection the current selection. This may be null.
	 * @param actionItem the action that is calling MiniSubstitutionEngine.  This maybe null.
	 */
	protected String findValue(String var, StructuredSelection selection, Action actionItem)
	{
		// can't resolve if we don't have a variable or a single selection.
		if((var.length() == 0)||(selection == null)||selection.size() > 1)
		{
			// An empty variable, a missing selection or more than one selected element yields
			// null, meaning the variable is left unresolved.
			return null;
		}
		
		// get the first selected element
		Object o = selection.getFirstElement();

		// only remote files can be resolved
		if(!(o instanceof IRemoteFile))
		{
			return null;
		}
		IRemoteFile remoteFile = (IRemoteFile)o;
		
		// replace the variable with the value and set that to be
		// the new substitution value
		StringBuffer origString = new StringBuffer(var);
			
    	// Branch order matters: multi-letter prefixes must be tested before the single letters
    	// they start with ("RWD"/"RN"/"RX" before "R"), or "&RN" would resolve as "&R" followed by
    	// a literal "N".
    	if(var.startsWith("RWD"))
	    {
    		// RWD and DP are recognised so that they do not fall through to the "R" or "D"-less
    		// branches, and they are returned as null (unresolved).
    		return null;
	    }
	    else if(var.startsWith("RN"))
	    {
	        // Only the matched prefix is replaced and the rest of var is kept, so "RNabc" resolves
	        // to the absolute path followed by "abc".
	        origString.replace(0, "RN".length(), getRemotePathWithFilename(remoteFile));
	    }
	    else if(var.startsWith("RX"))
	    {
	        origString.replace(0, "RX".length(), getRemotePathWithFilenameWithoutExtension(remoteFile));
	    }
    	else if(var.startsWith("DP"))
	    {
    		return null;
	    }
	    else if(var.startsWith("N"))
	    {
	        origString.replace(0, "N".length(), getName(remoteFile));
	    }
    	else if(var.startsWith("V"))
	    {
	        origString.replace(0, "V".length(), getInstallDirectory());
	    }
	    else if(var.startsWith("X"))
	    {
	        origString.replace(0, "X".length(), getFileNameWithoutExtension(remoteFile));
	    }
	    else if(var.startsWith("R"))
	    {
	        origString.replace(0, "R".length(), getRemotePath(remoteFile));
	    }
	    else if(var.startsWith("A"))
	    {
	        origString.replace(0, "A".length(), getRemoteAssembleOptions(remoteFile));
	    }
	    else if(var.startsWith("O"))
	    {
	        origString.replace(0, "O".length(), getRemoteCompileOptions(remoteFile));
	    }
	    else
	    {
	    	return null;
	    }
		return origString.toString();
	}
	
	// get the remote path including the file name, without the extension
	private String getRemotePathWithFilenameWithoutExtension(IRemoteFile remoteFile)
	{
		String tempPath = remoteFile.getAbsolutePath();
		// The last dot anywhere in the absolute path is used, so a dot in a directory name with an
		// extensionless file cuts the path inside that directory: "/a.b/file" gives "/a".
		int dotIndex = tempPath.lastIndexOf('.');
		if(dotIndex < 0)
		{
			return tempPath;
		}
		return tempPath.substring(0, dotIndex);
	}
	
	// get the remote path without the remote file
	private String getRemotePath(IRemoteFile remoteFile)
	{		
		// A trailing "/" is always ensured, so "/u/dir" becomes "/u/dir/" and a root "/" stays
		// "/".
		String result = remoteFile.getParentRemoteFile().getAbsolutePath();
		if(!result.endsWith("/"))
		{
			result = new StringBuffer(result).append("/").toString();
		}
		return result;
	}
	
	// get the remote path including the file name with extension
	private String getRemotePathWithFilename(IRemoteFile remoteFile)
	{
		return remoteFile.getAbsolutePath();
	}
	
	// get the remote file name with extension
	private String getName(IRemoteFile remoteFile)
	{
		return remoteFile.getName();
	}
	
	// get the remote file name without extension
	private String getFileNameWithoutExtension(IRemoteFile remoteFile)
	{
		String tempName = remoteFile.getName();
		int dotIndex = tempName.lastIndexOf('.');
		if(dotIndex < 0)
		{
			return tempName;
		}
		return tempName.substring(0, dotIndex);
	}
	
	// obtain remote Assemble options for the given IRemoteFile.
	private String getRemoteAssembleOptions(IRemoteFile remoteFile)
	{
		String result = "";
		
		idObject.setHostname(((SubSystem)remoteFile.getParentRemoteFileSubSystem()).getSystem().getHostName());
		
		// Only files with extension asm, hla or s (any case) get assemble options; every other
		// file, or one with no extension, yields an empty string.
		if((remoteFile.getExtension() != null)&&((remoteFile.getExtension().equalsIgnoreCase("asm"))
				||(remoteFile.getExtension().equalsIgnoreCase("hla"))||
				(remoteFile.getExtension().equalsIgnoreCase("s"))))
		{
			// result is always empty here, so no leading space is ever added; the result is just
			// the concatenated options.
			result = new StringBuffer(result).append(result.equals("")?"":" ").append(concatAssembleOptions(remoteFile)).toString();
		}
		
		return result;
	}
	
	// obtain remote compile options for the given IRemoteFile.
	private String getRemoteCompileOptions(IRemoteFile remoteFile)
	{
		String result = "";
		// Only c, cpp and cxx files (any case) get compile options; a null extension yields an
		// empty string before any extension call in concatCompileOptions is reached.
		if((remoteFile.getExtension() != null)&&((remoteFile.getExtension().equalsIgnoreCase("c"))
				||(remoteFile.getExtension().equalsIgnoreCase("cpp"))||
				(remoteFile.getExtension().equalsIgnoreCase("cxx"))))
		{
			result = new StringBuffer(result).append(result.equals("")?"":" ").append(concatCompileOptions(remoteFile)).toString(); 
		}
		return result;
	}
	
	// Concatenate the assemble options for the remote file
	private String concatAssembleOptions(IRemoteFile remoteFile)
	{		
		String id = "com.ibm.tpf.core.assemble";
		StringBuffer buffer = new StringBuffer();
		
		// Every fragment appended below ends with a trailing space so that the next option can be
		// appended directly.
		buffer.append("-c ");
		
		// output filename
		addProperty(buffer, remoteFile, id, "Assemble_Text_Output_Filename", "-o");
		
		// Add search path
		addSearchPath(buffer, remoteFile, id, "Assemble_Text_Search_Path", "-I", ":");
		
		// Linecount
		buffer.append("-Wa,LINECOUNT'(");
		// With no stored value, addProperty appends nothing, leaving "-Wa,LINECOUNT'()' " in the
		// output.
		addProperty(buffer, remoteFile, id, "Assemble_Text_Linecount", null);
		buffer.append(")' ");
		
		// Libmac
		buffer.append("-Wa,");
		addBoolean(buffer, remoteFile, id, "Assemble_Buttons_File_Management", "Assemble_Button_LIBMAC", "LIBMAC", false, null);

		// Object
		buffer.append("-Wa,");
		addBoolean(buffer, remoteFile, id, "Assemble_Buttons_Code_Control", "Assemble_Button_OBJECT", "OBJECT", false, null);
		
		// Rent
		buffer.append("-Wa,");
		addBoolean(buffer, remoteFile, id, "Assemble_Buttons_Code_Control", "Assemble_Button_RENT", "RENT", false, null);
		
		// Xobj
		buffer.append("-Wa,");
		addBoolean(buffer, remoteFile, id, "Assemble_Buttons_Code_Control", "Assemble_Button_XOBJECT", "XOBJECT", true, 
				"Assemble_Text_XOBJECT");
		
		// Flag
		buffer.append("-Wa,FLAG'(");
		addProperty(buffer, remoteFile, id, "Assemble_Text_Flag", null);
		buffer.append(")' ");
		
		// DXREF
		buffer.append("-Wa,");
		addBoolean(buffer, remoteFile, id, "Assemble_Buttons_Listings", "Assemble_Button_DXREF", "DXREF", false, null);
		
		// ESD
		buffer.append("-Wa,");
		addBoolean(buffer, remoteFile, id, "Assemble_Buttons_Listings", "Assemble_Button_ESD", "ESD", false, null);
		
		// RLD
		buffer.append("-Wa,");
		addBoolean(buffer, remoteFile, id, "Assemble_Buttons_Listings", "Assemble_Button_RLD", "RLD", false, null);
		
		// XREF
		buffer.append("-Wa,");
		addBoolean(buffer, remoteFile, id, "Assemble_Buttons_Listings", "Assemble_Button_XREF", "XREF", true, 
				"Assemble_Text_XREF");
		
		// Other options
		addProperty(buffer, remoteFile, id, "Assemble_Text_Other_Opt", null);
		
		return buffer.toString();
	}

	// Add the non checklist options to the option string
	// NOTE: this is not suitable for the property that stores search path
	private void addProperty(StringBuffer buffer, IRemoteFile remoteFile, String id, 
			String propertyName, String pre)
	{
	    // The shared idObject is retargeted on every call; later reads through
	    // systemPersistenceManager (in addBoolean and addSearchPath) rely on the host and property
	    // ID last set here or in isChecked.
	    idObject.setHostname(((SubSystem)remoteFile.getParentRemoteFileSubSystem()).getSystem().getHostName());
		idObject.setPropertyID(id);
		
		Object obj = systemPersistenceManager.get(idObject, propertyName);
		
		// A value with a prefix is wrapped in double quotes, e.g. pre "-o" and value "x.o" give:
		// -o "x.o" followed by a space. A value without a prefix is appended raw with no trailing
		// space.
		if(pre != null && obj != null && !obj.equals("")) // it is text or combo (with a text string attached to the option)
		{
			buffer.append(pre + " \"" + (String)systemPersistenceManager.get(idObject, propertyName) + "\" ");
		}
		else if(obj != null && !obj.equals("")) // it is combo
		{
			buffer.append(obj);
		}
		else // it is null or empty string in the persistence store
		{
			buffer.append("");
		}
	}
	
	// Add the checklist options to the option string
	private void addBoolean(StringBuffer buffer, IRemoteFile remoteFile, String id, String btnID1, String btnID2, 
			String normalOption, boolean hasText, String retID)
	{
		// isChecked also sets idObject, so the retID lookup in the text branch below reads from
		// the same host and property ID.
		if(isChecked(remoteFile, id, btnID1, btnID2))
		{
			buffer.append(normalOption);
			
			// put the option text if it selected the option that has text enabled
			if(hasText)
			{
				// The stored text is wrapped as OPTION'(text)', e.g. XREF'(SHORT)'; a null stored
				// value is appended as the word "null".
				buffer.append("'(" + systemPersistenceManager.get(idObject, retID) + ")' ");
			}
			else
			{
				buffer.append(" ");
			}
		}
		else
		{
			// An unchecked option is emitted in its negated form, e.g. "RENT" becomes "NORENT ".
			buffer.append("NO" + normalOption + " ");
		}
	}
	
	// add the search path
	private void addSearchPath(StringBuffer buffer, IRemoteFile remoteFile, String id, 
			String retID, String pre, String delimiter)
	{
		// This reads with whatever host and property ID idObject was last given; it does not set
		// them itself.
		Object obj = systemPersistenceManager.get(idObject, retID);
		
		if(obj != null && !obj.equals(""))
		{
			String rawPath = (String)obj;
			TPFCorePlugin.writeTrace(getClass().getName(), "Got the raw search path: " + rawPath, 300);
			
			// if this search path is a simple search path that doesn't have &FILE variable in it
			if(rawPath.indexOf("&FILE") == -1 && pre == null)
			{
				buffer.append(obj);
				return;
			}
			else
			{
				// if it is in the format of: "-I"/usr/include -I /tmp/...../ -I ...". This is for assemble.
				// if it is in the format of: -Wc,lsearch(/usr/include,). This is for compile. 
				String searchPathString = "";
				
				// split the path
				StringTokenizer tokenizer = new StringTokenizer(rawPath, delimiter);
				// The count is fixed before the loop, and the &FILE:EXIT case consumes an extra
				// token and advances i, so the loop stays in step with the tokenizer.
				int tokenCnt = tokenizer.countTokens();
				
				for(int i = 0; i < tokenCnt; i++)
				{
					String path = tokenizer.nextToken();
					
					TPFCorePlugin.writeTrace(getClass().getName(), "Got a part of the search path: " + path, 300);
					
					// if this is not an &FILE variable
					if(path.indexOf("&FILE") == -1)
					{
						// without a prefix the paths are joined by the delimiter
						if(pre == null)
						{
							searchPathString += path + delimiter;
						}
						// otherwise each path is given the prefix
						else
						{
							searchPathString = searchPathString + pre + " \"" + path + "\" ";
						}
					}
					else
					{
						String filename = path;
						
						// check if &FILE:EXIT which is divided by ":"
						if(delimiter.equals(":") && filename.length() == "&FILE".length()+1)
						{
							filename = filename + ":" + tokenizer.nextToken();
							i++;
							TPFCorePlugin.writeTrace(getClass().getName(), "Updated part of the search path is: " + filename, 300);
						}
						
						// parse an &FILE enviroment variable.
						filename = resolveEnvVariable(filename);
							
						TPFCorePlugin.writeTrace(getClass().getName(), "The search path file name has been resolved as: " + filename, 300);
						
						if(filename != null)
						{
							// get the contents of the file in the format of: filename1, filename2,...
							filename = getFileContents(filename, pre, delimiter);
							
							TPFCorePlugin.writeTrace(getClass().getName(), "The search path has been resolved to: " + filename, 300);
							
							if(filename != null)
							{
								searchPathString += filename;
							}

						}	
					}
				}
				
				// strip off the last delimiter
				if(searchPathString.endsWith(delimiter)) 
				{
					// Only one trailing delimiter character is removed, e.g. "/a,/b," becomes
					// "/a,/b". This assumes a one-character delimiter.
					searchPathString = searchPathString.substring(0, searchPathString.length() - 1);
				}
				if(searchPathString.length() > 0)
				{
					buffer.append(searchPathString);
				}
			}	
		}
		else // there is no search path specified
		{
			return;
		}
	}
	
	// Check if a checklist item is checked
	private boolean isChecked(IRemoteFile remoteFile, String id, String listID, String itemID)
	{
		idObject.setHostname(((SubSystem)remoteFile.getParentRemoteFileSubSystem()).getSystem().getHostName());
		idObject.setPropertyID(id);
		
		// The checklist is stored as a Vector of rows, and the first element of each row is the
		// item ID. Non-Vector entries are skipped, and a missing list counts as unchecked.
		Vector data = (Vector)systemPersistenceManager.get(idObject, listID);
		
		for(int i = 0; data != null && i < data.size(); i++)
		{
			if(data.elementAt(i) instanceof Vector)
			{
				if(((Vector)data.elementAt(i)).elementAt(0).equals(itemID))
				{
					return true;
				}
			}
		}
		return false; // it is not a checked item in the checklist
	}
	
	// Concatenate the compile options for the remote file
	private String concatCompileOptions(IRemoteFile remoteFile)
	{
		String id = "com.ibm.tpf.core.compileGeneral";
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("-c ");
		
		// Location  
		addProperty(buffer, remoteFile, id, "Compile_Text_Output_Filename", "-o");
		
		// User include path
		buffer.append("-Wc,\"LSEARCH(");
		// The include path goes inside LSEARCH(...). With no path stored, "-Wc,\"LSEARCH()\" " is
		// still emitted.
		addSearchPath(buffer, remoteFile, id, "Compile_Text_Include_Path", null, ",");
		buffer.append(")\" ");
		
		// System Include Path
		addSearchPath(buffer, remoteFile, id, "Compile_Text_System_Include_Path", "-I", ",");
		
		// Define macro and keep the "" or '' pair		
		Object obj = systemPersistenceManager.get(idObject, "Compile_Text_Define_Macros");	

		if(obj != null && !obj.equals(""))
		{
			buffer.append("-Wc,DEFINE'(");
			addProperty(buffer, remoteFile, id, "Compile_Text_Define_Macros", null);
			buffer.append(")' ");
		}
		
		// General options -----------------------------------
		// Opt
		// the combo should return -Olevel only if the 'opt' checkbox is checked
		if(isChecked(remoteFile, id, "Compile_Buttons_General", "Compile_Button_OPTIMIZE"))
		{
			// The combo value is prefixed with "-", e.g. a stored "O2" gives "-O2 ".
			buffer.append("-" + systemPersistenceManager.get(idObject, "Compile_Combo_Level") + " ");
		}
		// PPONLY
		buffer.append("-Wc,");
		addBoolean(buffer, remoteFile, id, "Compile_Buttons_General", "Compile_Button_PPONLY", "PPONLY", true, 
				"Compile_Text_PPONLY_Filename");
	
		// CSECT
		buffer.append("-Wc,");
		addBoolean(buffer, remoteFile, id, "Compile_Buttons_General", "Compile_Button_CSECT", "CSECT", true, 
				"Compile_Text_CSECT");	
		
		// EXPORTALL
		buffer.append("-Wc,");
		addBoolean(buffer, remoteFile, id, "Compile_Buttons_General", "Compile_Button_EXPORTALL", 
				"EXPORTALL", false, null);
	
		// LONGNAME
		buffer.append("-Wc,");
		addBoolean(buffer, remoteFile, id, "Compile_Buttons_General", "Compile_Button_LONGNAME", 
				"LONGNAME", false, null);	
			
		// STA
		buffer.append("-Wc,");
		addBoolean(buffer, remoteFile, id, "Compile_Buttons_General", "Compile_Button_START", 
				"STA", false, null);	
		
		// Listing options -----------------------------------------------------
		id = "com.ibm.tpf.core.compileListing";
		
		// XREF
		buffer.append("-Wc,");
		addBoolean(buffer, remoteFile, id, "Compile_Buttons_Listing", "Compile_Button_XREF", 
				"XREF", false, null);	
		
		// OFFSET
		buffer.append("-Wc,");
		addBoolean(buffer, remoteFile, id, "Compile_Buttons_Listing", "Compile_Button_OFFSETCheckbox",
				"OFFSET", false, null);
				
		// SHOWINC
		buffer.append("-Wc,");
		addBoolean(buffer, remoteFile, id, "Compile_Buttons_Listing", "Compile_Button_SHOWINC",
				"SHOWINC", false, null);
				
		// EXPMAC
		buffer.append("-Wc,");
		addBoolean(buffer, remoteFile, id, "Compile_Buttons_Listing", "Compile_Button_EXPMAC",
				"EXPMAC", false, null);
		
		// List
		buffer.append("-Wc,");
		addBoolean(buffer, remoteFile, id, "Compile_Buttons_Listing", "Compile_Button_LIST", "LIST >", 
				false, null);
		
		// The trailing space placed after the "LIST >" text by addBoolean is relied on here.
		// Unchecked gives "NOLIST > ", and the last two characters are trimmed so that it ends as
		// "NOLIST". Checked gives "LIST >" followed by the quoted filename.
		if((buffer.substring(buffer.length()-"NOLIST > ".length())).equals("NOLIST > "))
		{
			buffer.delete(buffer.length()-2, buffer.length()); // to get rid of the redundant "> " (add the quotation if it is needed)
		}
		else
		{
			buffer.append("\"");
			addProperty(buffer, remoteFile, id, "Compile_Text_List_Filename", null);
			buffer.append("\" ");
		}
		
		// Source(1)
		buffer.append("-Wc,");
		addBoolean(buffer, remoteFile, id, "Compile_Buttons_Listing", 
				"Compile_Button_SOURCE", "SOURCE", true, "Compile_Text_List_Filename");
				
		// Diagnostic Options ----------------------------------------------
		buffer.append("-Wc,");
		id = "com.ibm.tpf.core.compileDiagnostic";
		
		// TEST
		String[] testSubOption = {"Compile_Button_HOOK", "Compile_Button_SYM", 
				"Compile_Button_BLOCK", 
			    	"Compile_Button_LINE", "Compile_Button_PATH"};
		// The names carry their own separating commas, and the last one has none, so the joined
		// list reads HOOK,SYM,... with no trailing comma.
		String[] testSubNames = {"HOOK,", "SYM,", "BLOCK,", "LINE,", "PATH"};
		addWithSubOptions(buffer, remoteFile, id, "Compile_Buttons_TEST", 
				"Compile_Button_TEST", "TEST", testSubOption, testSubNames);
		
		// for C++ options (every extension other than c)
		if(!remoteFile.getExtension().equalsIgnoreCase("c"))
		{
    	id = "com.ibm.tpf.core.compileGeneral";
    	
    	// Temporary include (cpp only)
    	buffer.append("-Wc,");
    	addBoolean(buffer, remoteFile, id, "Compile_Buttons_General", 
    			"Compile_Button_TEMPINC", "TEMPINC", true, 
    			"Compile_Text_Location");
		
    	// SEQNUMBER (Cpp sepecific)
    	buffer.append("-Wc,");
    	addBoolean(buffer, remoteFile, id, "Compile_Buttons_General", 
    			"Compile_Button_SEQNUMBER", "SEQ", false, null);
    	
	    	id = "com.ibm.tpf.core.compileListing";
    	// ATTRIBUTE (Cpp sepecific)
    	String[] attrSubOption = {"Compile_Button_FULL"};
	    	String[] attrSubNames = {"FULL"};
	    	buffer.append("-Wc,");
      	addWithSubOptions(buffer, remoteFile, id, "Compile_Buttons_Listing", 
    	    	"Compile_Button_ATTRIBUTE", "ATTRIBUTE", attrSubOption, attrSubNames);
    	
	    	id = "com.ibm.tpf.core.compileDiagnostic";
		    	// logged info
	    	String[] infoName = {"CLS,", "CMP,", "CND,", "CNV,", "CNS,", "CPY,", "EFF,", "ENU,", 
	    			"GNR,", "GEN,", "LAN,", "PAR,", "POR,", "PPC,", "PPT,", "REA,", "RET,", "TRD,", 
	    			"UND,", "USE,", "VFT"};
	    	String[] infoOption = {"Compile_Button_CLS", "Compile_Button_CMP",
	    			"Compile_Button_CND", "Compile_Button_CNV", 
	    			"Compile_Button_CNS", "Compile_Button_CPY", 
	    			"Compile_Button_EFF", "Compile_Button_ENU", 
	    			"Compile_Button_GNR", "Compile_Button_GEN",
	    			"Compile_Button_LAN", "Compile_Button_PAR", 
	  			"Compile_Button_POR", "Compile_Button_PPC", 
	  			"Compile_Button_PPT", "Compile_Button_REA", 
	  			"Compile_Button_RET", "Compile_Button_TRD",
	  			"Compile_Button_UND", "Compile_Button_USE", 
	  			"Compile_Button_VFT"};
		    	
		    	buffer.append("-Wc,");
		    	addWithSubOptions(buffer, remoteFile, id, "Compile_Buttons_INFO", 
		    			"Compile_Button_INFO", "INFO", infoOption, infoName);
		    	
	    	id = "com.ibm.tpf.core.compileOther";
		    	// end with cpp only
			addProperty(buffer, remoteFile, id, "Compile_Text_Other_Options_Cpp_Other", null);
		}
		// for C options
    	else if(!remoteFile.getExtension().equalsIgnoreCase("cpp"))
    	{	
    	    id = "com.ibm.tpf.core.compileGeneral";
    		// Sequence number
    		if(isChecked(remoteFile, id, "Compile_Buttons_General", "Compile_Button_SEQNUMBER"))
    		{
    	    	// The SEQ margins are written as SEQ'(m,n)'; missing values print as "null".
    	    	buffer.append("-Wc,SEQ'(" + systemPersistenceManager.get(idObject, "Compile_Text_SEQ_M") + 
					"," + systemPersistenceManager.get(idObject, "Compile_Text_SEQ_N") + ")' ");
    		}
    		else
    		{
    			buffer.append("-Wc,NOSEQ ");
    		}
      	    
    		// Dll
      	    String[] dllSubOption = {"Compile_Button_CALLBACKANY"};
      	    String[] dllSubNames = {"CBA"};
      	    buffer.append("-Wc,");
      	    addWithSubOptions(buffer, remoteFile, id, "Compile_Buttons_General", 
      	    		"Compile_Button_DLL", "DLL", dllSubOption, dllSubNames);
      	    	
      	    // RENT
      	    buffer.append("-Wc,");
      	    addBoolean(buffer, remoteFile, id, "Compile_Buttons_General", 
      	    		"Compile_Button_RENT", "RENT", false, null);
		
      	     id = "com.ibm.tpf.core.compileListing";
      	    // Aggragate (C only)
      	    buffer.append("-Wc,");
      	    addBoolean(buffer, remoteFile, id, "Compile_Buttons_Listing", 
  	    		"Compile_Button_AGGREGATE", "AGGREGATE", false, null);
      	    
      	      id = "com.ibm.tpf.core.compileDiagnostic";
      	    // CHECKOUT  
      	    String[] cheSubOption = {"Compile_Button_ACCURACY", 
      	    		"Compile_Button_ENUM",
      	    		"Compile_Button_EXTERN", "Compile_Button_GENERAL", 
      	    		"Compile_Button_GOTO", "Compile_Button_INIT",
      	    		"Compile_Button_PARM", "Compile_Button_PORT",
      	    		"Compile_Button_PPCHECK", "Compile_Button_PPTRACE",
      	    		"Compile_Button_TRUNC"};
      	    String[] cheSubNames = {"AC,", "EN,", "EX,", "GE,", "GO,", "I,", "PAR,", "POR,", 
      	    		"PPC,", "PPT,", "TRU"};
      	    
      	    buffer.append("-Wc,");
      	    addWithSubOptions(buffer, remoteFile, id, "Compile_Buttons_CHECKOUT", 
      	    		"Compile_Button_CHECKOUT", "CHE", cheSubOption, cheSubNames);
      	    
      	      id = "com.ibm.tpf.core.compileOther";
      	    // C Only options	
      	    addProperty(buffer, remoteFile, id, "Compile_Text_Other_Options_C_Other", null);
    	}
    	
    	// otherwise
    	else
    	{
    		 id = "com.ibm.tpf.core.compileOther";
    	    // Other options
    	    addProperty(buffer, remoteFile, id, "Compile_Text_Other_Options", null);	
    	}
	
		return buffer.toString();
	}
	
	// add the command option that has itself and its sub options
	private void addWithSubOptions(StringBuffer buffer, IRemoteFile remoteFile,
			String id, String checkListID, String specficBtn, String normalOption, String[] subButtons, String[] subNames)
	{
		// for the case of select All or None
		if((specficBtn.equals("Compile_Button_CHECKOUT") 
					&& isChecked(remoteFile, id, checkListID, "Compile_Button_CHECKOUT_ALL"))
					|| (specficBtn.equals("Compile_Button_INFO") 
							&& isChecked(remoteFile, id, checkListID, "Compile_Button_INFO_ALL")))
		{
			buffer.append(normalOption + "'(ALL)' ");
		}
		else if((specficBtn.equals("Compile_Button_CHECKOUT") 
						&& isChecked(remoteFile, id, checkListID, "Compile_Button_CHECKOUT_NONE"))
					|| (specficBtn.equals("Compile_Button_INFO") 
							&& isChecked(remoteFile, id, checkListID, "Compile_Button_INFO_NONE")))
		{
			buffer.append(normalOption + "'(NONE)' ");
		}
		// for the special case of cpp option
		else if(specficBtn.equals("Compile_Button_TEST")
				&& isChecked(remoteFile, id, checkListID, "Compile_Button_TEST")
				&& remoteFile.getExtension().equalsIgnoreCase("cpp"))
		{
			buffer.append(normalOption + "'(");
			addBoolean(buffer, remoteFile, id, checkListID, subButtons[0], "HOOK", false, null);
			buffer.append(")' ");
		}
		// the select only
		else if(isChecked(remoteFile, id, checkListID, specficBtn))
		{
			buffer.append(normalOption + "'(");
		
			// subButtons and subNames are parallel arrays and must have the same length and order.
			for(int m = 0; m < subButtons.length; m++)
			{
				addBoolean(buffer, remoteFile, id, checkListID, subButtons[m], subNames[m], false, null);
			}
			buffer.append(")' ");
		}
		else // not checked in the main checklist
		{
			buffer.append("NO" + normalOption + " ");
			return;
		}
	}
	
	/**
	 * Returns a selection holding only the IRemoteFile elements, keeping their order; an empty
	 * list gives an empty selection.
	 */
	protected StructuredSelection removeInvalidResources(List selection)
	{
		Vector valid = new Vector();
		for( int i = 0; i < selection.size(); i++ )
		{
			if( selection.get( i ) instanceof IRemoteFile )
			{
				valid.add( selection.get( i ) );
			}
		}
		return new StructuredSelection(valid);
	}
	
	/**
	 * Export the string of variables and the correspond resolved values to BBS_VARIABLE
	 * @param variables string containing the space separated variable names, optionally enclosed in single quotes
	 * @param remoteFile file that the variables are resolved against
	 * @param actionItem the Action part of the custom command this pane applies to
	 * @return string with each variable and the corresponding value exported to BBS_VARIABLE
	 */
	public String exportVariable(String variables, IRemoteFile remoteFile, Action actionItem)
	{
		StringBuffer buffer = new StringBuffer();
		StringTokenizer tokenizer = new StringTokenizer(variables, " ");
		int tempCnt = tokenizer.countTokens();
		
		for(int i = 0; i < tempCnt; i++)
		{		
			String temp = tokenizer.nextToken();
			// A token is treated as quoted only when it both starts and ends with a single quote.
			// For such a token the value is exported in single quotes; otherwise it is exported in
			// double quotes.
			int firstIndex = temp.indexOf("'");
			int lastIndex = temp.lastIndexOf("'");
		
			if(firstIndex == 0 && lastIndex == temp.length() - 1)
			{
				temp = temp.substring(firstIndex + 1, lastIndex);
				firstIndex = temp.indexOf('&');
				lastIndex = temp.lastIndexOf('&');
				// Only tokens that begin with "&" are exported, and any other token is skipped. A
				// trailing "&" is dropped from the name, so "&N&" exports BBS_N.
				if(firstIndex == 0 )
				{
					String tempString = null;
					if(lastIndex != temp.length() - 1)
					{
						tempString = temp.substring(firstIndex + 1);
					}
					else
					{	
						tempString = temp.substring(firstIndex + 1, lastIndex);
					}
					// String.valueOf turns an unresolved (null) parse result into the text "null".
					buffer.append("export BBS_" + tempString + "=" + "'" + 
							escapeForShellQuotes(String.valueOf(parse(temp,new StructuredSelection(remoteFile),actionItem)), true) + "'" + "\n");
				}
			}
			else
			{	
				firstIndex = temp.indexOf('&');
				lastIndex = temp.lastIndexOf('&');
				if(firstIndex == 0 )
				{
					String tempString = null;
					if(lastIndex != temp.length() - 1)
					{		
						tempString = temp.substring(firstIndex + 1);
					}
					else
					{	
						tempString = temp.substring(firstIndex + 1, lastIndex );
					}
					buffer.append("export BBS_" + tempString + "=" + "\"" + 
							escapeForShellQuotes(String.valueOf(parse(temp,new StructuredSelection(remoteFile), actionItem)), false) + "\"" + "\n");
				}
			}
		}		
		return buffer.toString();	
	}
	
	// escape a value so that it stays literal inside single or double shell quotes
	private static String escapeForShellQuotes(String value, boolean singleQuoted)
	{
		StringBuffer result = new StringBuffer();
		for(int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if(singleQuoted && c == '\'')
			{
				// Inside single quotes, a quote cannot be escaped, so the quote is closed, an
				// escaped quote is added and the quote is reopened: it's becomes it'\''s.
				result.append("'\\''");
			}
			else if(!singleQuoted && (c == '\\' || c == '"' || c == '$' || c == '`'))
			{
				// Inside double quotes, only backslash, double quote, dollar and backtick keep a
				// special meaning, so only these are backslash-escaped.
				result.append('\\').append(c);
			}
			else
			{
				result.append(c);
			}
		}
		return result.toString();
	}
}
