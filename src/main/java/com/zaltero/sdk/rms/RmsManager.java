/*
 * Attaches rights-management protection to PDFDoc objects and opens and saves them.
 * setProtectionType picks the filter name and dictionary key; protectDocument then registers an
 * RmsSecurityHandler for that filter, reads the license data under the key and opens a session
 * through RmsManager2 in encryptData, whose handle the byte methods and getRightsCount use. Types
 * 0 and 1 open documents through FileReaderImpl, while types 2 and 3 write a copy to a cache file
 * recorded in outputPath and open that. Files with a .ppdf extension take a separate route through
 * loadPpdf and decryptFile. release undoes the setup and deletes outputPath.
 */
package com.zaltero.sdk.rms;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.b_2;
import com.zaltero.sdk.common.Progressive;
import com.zaltero.sdk.common.c_2;
import com.zaltero.sdk.common.fxcrt.FileReaderCallback;
import com.zaltero.sdk.pdf.PDFDoc;
import com.zaltero.sdk.pdf.PayLoadData;
import com.zaltero.sdk.pdf.RMSSecurityCallback;
import com.zaltero.sdk.pdf.objects.PDFDictionary;
import com.zaltero.sdk.pdf.objects.PDFObject;
import com.zaltero.sdk.za;

import java.io.File;
import java.util.UUID;

public class RmsManager {
    /**
     * Set by setProtectionType; while still null, protectDocument throws b_2(6).
     */
    private String filterName;

    /**
     * Key under which protectDocument reads the license data from the document dictionary.
     */
    private String dataKey;
    private int protectionType;
    /**
     * Bit field set by encryptData from RangeBuffer.offset or by LoadCallback; bit 0 marks the
     * document restricted and drives computePermissionFlags.
     */
    int permissions;
    private za settings;
    private PDFDoc pdfDoc;

    RmsManager2 uiHelper;
    private RMSSecurityCallback securityCallback = null;
    private PDFViewCtrl viewCtrl;
    /**
     * Registers uiHelper's view listener with the view control; release passes the same listener
     * back to it.
     */
    public RmsManager(PDFViewCtrl viewCtrl) {
        this.viewCtrl=viewCtrl;
        uiHelper= new RmsManager2(this.viewCtrl.getContext(),this.viewCtrl,this);
        this.viewCtrl.a(this.uiHelper.getViewListener());

    }


    /**
     * @return Rights Protection Type Value
     * 
     */
    public int getProtectionType() {
        return protectionType;
    }


    /**
     * Ends the current session by passing sessionHandle to uiHelper.endRms and returns its result;
     * release relies on this call.
     */
    public int getRightsCount() {
        return this.uiHelper.endRms(this.sessionHandle);
    }

    /**
     * @return current permissions for this document
     * 
     */
    public int getPermissions() {
        return permissions;
    }

    /**
     * @return true if document is restricted
     * 
     */
    public boolean isRestricted() {
        return (permissions & 1) != 0;
    }

    // translates the RMS rights into PDF user permission flags
    public int computePermissionFlags() {
        // Bit 0 gives -1 (every flag), exactly 2 gives 0, and anything else is built from bits.
        // Example: permissions 0x18 has the 8 and 0x10 bits, so flags become 1320 | 528 = 1848;
        // OR-ing the low 16 bits 0x18 changes nothing and the 4 bit is clear, so the result is
        // 1848.
        int flags = 0;

        if ((permissions & 1) != 0) {
            flags = -1;
        } else if (permissions == 2)
            flags = 0;
        else {

            if ((permissions & 8)!= 0)
                flags |= 1320;

            if ((permissions & 0x10)!= 0)
                flags |= 512+16;

            flags |= (permissions &0xffff);
            // The 4 bit adds 0x804 on top of the copied low bits.
            if ((permissions & (4)) != 0) {
                flags |= (0x804);

            }

        }

        return flags;
    }

    /**
     * Set only by loadPpdf for .ppdf files; it makes release skip ending the session and sends
     * saveDocument through decryptFile.
     */
    private boolean isPpdf = false;
    public boolean isPpdfMode() {
        return this.isPpdf;
    }

	private int usageRights;

	/**
	 * Cache file path written by makeEncryptedPath, makeDecryptedPath, openDocument or
	 * LoadCallback; release deletes it when it is longer than one character.
	 */
	String outputPath = "";

	String sourceFile="";

    /*
     * Returns path of output document
     * 
     */

    public String getOutputPath() {
        return outputPath;
    }
    
    /*
     * Release all resources associated with this manager.
     *
     */
    public void release() throws b_2 {
        // Steps run in this order: the view listener goes back to the view control, filterName is
        // passed to c_2.a when a handler was registered, the session ends unless in .ppdf mode,
        // pdfDoc.a() is called and the copy dropped, and the cache file is deleted. An exception
        // from any step skips the rest.
        if (this.viewCtrl != null) {
            this.viewCtrl.b(this.uiHelper.getViewListener());
        }
        if (securityCallback != null) {
            c_2.a(filterName);
            securityCallback = null;
        }
        if (!isPpdf) {
            getRightsCount();
        }
        if (pdfDoc != null) {
            pdfDoc.a();
            pdfDoc = null;
        }

        // The length check skips the empty default and one-character paths.
        if (outputPath != null && outputPath.length() > 1) {
            RmsUtils.deletePath(outputPath);
        }

    }

	
    /*
     * @return 1 for protection types 0 and 1, 2 for protection types 2 and 3, otherwise 0
     */
    public int getSecurityLevel() {
    	int type;
    	switch (protectionType) {
    	case 0:
    	case 1:
    		type = 1;
    		break;
    	case 2:
    	case 3:
    		type= 2;
    		break;
    	default:
    		type = 0;
    	}

        return type;
    }


    /**
     * Empty string when no settings are set, which RmsController treats as no saved email.
     */
    protected String getSavedEmail() {
        return settings != null ? settings.a("Settings", "RMS_EMAIL_KEY", ""): "";
    }
    /**
     * Also stores the new path in outputPath, so a caller that only needs a path must restore it,
     * as saveDocument does. An empty result becomes null.
     */
    public String makeEncryptedPath(String path) {
    	outputPath= uiHelper.createCacheFileFromPath(path,true);
    	return RmsUtils.isNullOrEmpty(outputPath) ? null : outputPath;
    }

    public String makeDecryptedPath(String path) {
    	outputPath= uiHelper.createCacheFile(path,true);
    	return RmsUtils.isNullOrEmpty(outputPath) ? null : outputPath;
    }

	/**
	 * A null subFilter matches any subfilter; a missing dictionary or a b_2 while reading gives
	 * false.
	 */
	protected static boolean isMicrosoftFilter(PDFDoc doc, String subFilter) {
		try {
			PDFDictionary dict = doc.e();

			if (dict == null) {
				return false;
			}

			if (dict.a("Filter").j().equalsIgnoreCase("MicrosoftIRMServices")) {
				return subFilter == null ? true : dict.a("SubFilter").j().equalsIgnoreCase(subFilter);
			}

			return false;


		} catch (b_2 e) {
			e.printStackTrace();
		}
		return false;
	}

    public za getSettings() {
        return settings;
    }

    public void setSettings(za settings) {
    	
    	this.settings = settings;
    }



	public void setDocument(PDFDoc doc) {
        pdfDoc = new PDFDoc(doc);

        
    }


	/**
	 * Needs setProtectionType first. The handler is registered before encryptData runs, so it
	 * stays registered even when a nonzero code is thrown, until release. For types 0 and 1 the
	 * stored bytes pass through common.b_2.a and then common.b_2.b before use.
	 */
	public void protectDocument(PDFDoc doc) throws b_2 {
        if (filterName == null) {
            throw new b_2(6);
        }
	    securityCallback = new RmsSecurityHandler(this);
		c_2.a(filterName, securityCallback);
        PDFDictionary dict = doc.e();
		PDFObject rmsInfo = dict.a(dataKey);

        byte dataToWrite[] = rmsInfo.i();

        if (protectionType == 0 || protectionType == 1) {
            dataToWrite = com.zaltero.sdk.common.b_2.b(com.zaltero.sdk.common.b_2.a(dataToWrite));
        }
        // encryptData returns 0 or 6, so a failed session surfaces as b_2(6).
        int ret = encryptData(false, dataToWrite);

        if (ret != 0) {

            throw new b_2(ret);
        }
    }

    /*
     * Return filter type
     * 
     */

    public static int detectFilterType(PDFDoc doc) {
		// Returns 0 or 1 for state 1, 2 or 3 for state 2, and -1 for unknown filters or errors.
		// Otherwise the encrypt dictionary decides: ZalteroRMS version 4 or higher gives 3, else 1;
		// Microsoft version 2 or higher gives 2, else 0.
		try {
			int state = doc.s();

			if (state == 2) {
			    String filterName= doc.k().b();

		        if (filterName.equalsIgnoreCase("MicrosoftIRMServices")) {
		            return 2;
		        }

				return filterName.equalsIgnoreCase("ZalteroRMS") ||
						filterName.equalsIgnoreCase("ZalteroRMSV2") ? 3 : -1;
			} else if (state == 1) {
                String filterName= doc.q().b();

		        if (filterName.equalsIgnoreCase("MicrosoftIRMServices")) {
		            return 0;
		        }

				return filterName.equalsIgnoreCase("ZalteroRMS") ||
						filterName.equalsIgnoreCase("ZalteroRMSV2") ? 1 : -1;
			} else {
				// This fallback matches only the exact name ZalteroRMS, not ZalteroRMSV2.
				if (isZalteroFilter(doc, null))
                    return getIrmVersion(doc) >= 4 ? 3 : 1;

				if (isMicrosoftFilter(doc, null))
					return getIrmVersion(doc) >= 2 ? 2 : 0;

		        return -1;
			}
		} catch (b_2 e) {
			e.printStackTrace();
		}

		return -1;
    }

    /**
     * Returns 0 without a dictionary, for any other filter name, or when reading throws b_2; the
     * ZalteroRMS check is exact, so ZalteroRMSV2 also gives 0.
     */
    protected static int getIrmVersion(PDFDoc doc) {
		try {
		    PDFDictionary dict = doc.e();

			if (dict == null) {

				return 0;
			}

			String filterName= dict.a("Filter").j();

			if (filterName.equalsIgnoreCase("MicrosoftIRMServices")) {
				return dict.a("MicrosoftIRMVersion").f();
			}

			if (filterName.equalsIgnoreCase("ZalteroRMS")) {
				return dict.a("ZalteroIRMVersion").f();
			}

		} catch (b_2 e) {
			e.printStackTrace();
		}

        return 0;
    }

    /**
     * Null or empty input returns null without touching the session; otherwise the result of
     * uiHelper.encryptStream for the current sessionHandle is returned, so encryptData must have
     * succeeded first.
     */
    public byte [] decryptBytes(byte [] bytes) {
        if (bytes != null && bytes.length > 0) {
            return uiHelper.encryptStream(sessionHandle, bytes);
        }
        return null;
    }

    /**
     * The converted output goes to a unique name derived from filePath; TempFileCallback later
     * copies it to a .ppdf name and deletes it.
     */
    public void decryptFile(String filePath) {
        String newPath = RmsUtils.uniqueFileName(filePath);
		File tempFile =new File(newPath);
		uiHelper.convertFile(filePath, tempFile.getPath(),new TempFileCallback(this, filePath, tempFile));
	}

    /*
     * Check if Zaltero filter pdf document
     * 
     */

	protected static boolean isZalteroFilter(PDFDoc doc, String subFilter) {
		try {
			PDFDictionary dict = doc.e();

			if (dict == null) {
				return false;
			}

			if (dict.a("Filter").j().equalsIgnoreCase("ZalteroRMS")) {
				return subFilter == null ? true : dict.a("SubFilter").j().equalsIgnoreCase(subFilter);
			}

			return false;


		} catch (b_2 e) {
			e.printStackTrace();
		}

		return false;
    }

    /**
     * Types 0 and 2 use the Microsoft filter, 1 and 3 the Zaltero one. Other values leave the
     * previous filterName and dataKey.
     */
    public void setProtectionType(int value) {
        protectionType = value;

        switch (protectionType) {
        case 0:
            filterName = "MicrosoftIRMServices";
            dataKey = "PublishingLicense";
            break;
        case 1:
        	filterName = "ZalteroRMS";
            dataKey = "ZalteroRMSData";
           		
        	break;
        case 2:
            filterName = "MicrosoftIRMServices";
            dataKey = "PublishingLicense";
            break;
        case 3:
           	filterName = "ZalteroRMS";
        	dataKey = "ZalteroRMSData";
            break;

        default:
            break;          
        }
    	// Runs for every value, including unknown ones that keep the previous filterName; a b_2
    	// thrown here is ignored.
    	try {
            
            c_2.a(filterName);
       	} catch (b_2 e) {
		}

    }

    private int sessionHandle;
    private int docFlags;

    /**
     * beginRms fills the RangeBuffer; a positive session id stores its offset as permissions, its
     * length as usageRights and the id as sessionHandle, and returns 0. Zero or negative leaves
     * all three unchanged and returns 6.
     */
    public int encryptData(boolean encryptContents, byte[] plainData) {
    	RangeBuffer buffer = new RangeBuffer();
    	int sessionId= uiHelper.beginRms(encryptContents, plainData,buffer);
 
     	if (sessionId > 0){
			permissions = buffer.offset;
			usageRights = buffer.length;
			sessionHandle = sessionId;
			return 0;
		}
		return 6;    	
    }


    /**
     * Mirrors decryptBytes: null or empty input gives null, otherwise the result of
     * uiHelper.decryptStream for sessionHandle is returned.
     */
    public byte[] encryptBytes(byte[] bytes) {
        if (bytes != null && bytes.length > 0) {
            return uiHelper.decryptStream(sessionHandle, bytes);
        }
        return null;
    }

    /*
     * Load document to decrypt for .ppdf extects
     * 
     */

    public void loadPpdf(String filePath) {
    	String ext= RmsUtils.getFileExtension(filePath);
    	
    	if (!"PPDF".equalsIgnoreCase(ext)) {
    		return;
    	}
    	isPpdf = true;
    	String path=uiHelper.createCacheFileFromPath(filePath,true);
    	
    	if (RmsUtils.isNullOrEmpty(path)) {
    		return;
    	}
    	
		try {
			uiHelper.processFile(filePath, path, "", new LoadCallback(this,path, filePath));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

    /**
     * Returns null for a null doc or when no path, bytes or reader callback is given. A copy of
     * doc and its flags are kept for saveDocument. Types 0 and 1 read through readerCallback if
     * given, else a FileReaderImpl over bytes, else over filePath. Types 2 and 3 write doc into a
     * cache file and open that; other types return null after the copy is already kept.
     */
    public PDFDoc openDocument(PDFDoc doc, String filePath, byte[] bytes, FileReaderCallback readerCallback) throws b_2 {
        PDFDoc document = null;

        if (doc == null || (filePath == null && bytes == null && readerCallback == null)) {
            return null;
        } else {
            setDocument(doc);
            docFlags = doc.p();

            switch (protectionType) {
                case 0:
                case 1:
                    if (readerCallback != null) {
                        document = new PDFDoc(readerCallback, false);
                    } else {

                        int flags = doc.r();

                        FileReaderImpl reader = null;

                        if (bytes != null) {
                            reader = new FileReaderImpl(bytes, flags);
                        } else if (filePath != null) {
                            reader = new FileReaderImpl(filePath, flags);
                        }

                        document = new PDFDoc(reader, false);
                    }
                    break;
                case 2:
                case 3:
                	
                    String outputPath;

                    // A plain path source gets a cache path derived from it; bytes or a reader
                    // callback get a random UUID followed by .pdf.
                    if (bytes == null && readerCallback == null) {

                        outputPath = filePath != null ? makeEncryptedPath(filePath) : "";

                    } else {

                        outputPath = makeDecryptedPath(UUID.randomUUID().toString() + ".pdf");


                    }


                    // Steps the progressive writer until it leaves e_ToBeContinued; only e_Error
                    // fails, with b_2(6).
                    int state = Progressive.e_ToBeContinued;


                    Progressive progressive = doc.a(new FileWriterImpl(outputPath), null);
                    while (state == Progressive.e_ToBeContinued) 
                    	state = progressive.b();
                    
                    if (state == Progressive.e_Error) {
                        throw new b_2(6);
                    }

                    // Records the path so release deletes this cache file.
                    this.outputPath = outputPath;

                    document = new PDFDoc(outputPath);
                    break;
                default:

                    return null;
            }
            return document;
        }
    }

    /**
     * In .ppdf mode decryptFile starts the conversion and true is returned right away, whatever
     * its outcome. With no document copy, types 0 to 3 return true. Other protection types return
     * false.
     */
    public boolean saveDocument(String filePath, int documentFlags) throws b_2 {

        boolean result = false;
        Progressive  progressive;

        int state;
        if (isPpdfMode()) {
        	this.decryptFile(filePath);

            result = true;
        } else
        {
        	switch (protectionType) {
        	case 1:                
        	case 0:
                if (pdfDoc == null)
                	return true;

        		// Saves the kept copy straight to filePath with the flags recorded in
        		// openDocument; documentFlags is not used on this path.
        		result = pdfDoc.a(filePath, pdfDoc.q(), docFlags, null);

        		break;
        
        	case 2:
        	case 3:
                if (pdfDoc == null) {
                    return true;
                }

        		PayLoadData data=pdfDoc.k();
        		
    	        // makeEncryptedPath overwrites outputPath, so the opened cache path is put back,
    	        // keeping release pointed at the file openDocument created rather than this
    	        // temporary one.
    	        String openedPath = this.outputPath;
    	        String outputPath= makeEncryptedPath(filePath);
    	        this.outputPath = openedPath;
    	        if (outputPath == null) {
    	            break;
    	        }
    	        File file= new File(outputPath);

                progressive = pdfDoc.a(outputPath, filePath,
                        data.b(), data.c(), data.d(), documentFlags, null);
                state = Progressive.e_ToBeContinued;
                while (state == Progressive.e_ToBeContinued) {
                	state = progressive.b();
                }

                // filePath is overwritten only when writing finished; in every case the temporary
                // file is deleted afterwards.
                if (state == Progressive.e_Finished) {
                	result = RmsUtils.copyFile(file,new File(filePath));
                }

                if (file.exists()) {
                	file.delete();
                }
                
                break;
        	}
        }


        return result;
    }

}
