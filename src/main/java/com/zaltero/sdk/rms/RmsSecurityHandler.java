/*
 * Security callback that protectDocument registers for the document's filter; it answers
 * permission queries from RmsManager and moves data through the manager's session. One path
 * collects chunks in a ByteArrayOutputStream handle and at the end passes them whole to
 * manager.encryptBytes and unwraps the result; the other passes each block to manager.decryptBytes
 * and keeps the output in pendingData until the next call copies it out. For types 0 and 2, blocks
 * carry a 4-byte length prefix.
 */
package com.zaltero.sdk.rms;

import com.zaltero.sdk.pdf.RMSSecurityCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class RmsSecurityHandler extends RMSSecurityCallback {
	
	private RmsManager manager;
	
	/**
	 * Output of the last block call, held until the copy call consumes it; only one block can be
	 * pending at a time.
	 */
	private byte[] pendingData;
	
	public RmsSecurityHandler(RmsManager manager) {
		this.manager = manager;
	}
	
	@Override
	public void b() {
		
	}

	@Override
	public Object a(String pubLicense, String password, String identity) {
		
		return 123;
	}

	@Override
	public int b(Object handle, int flag) {
		return manager.computePermissionFlags();
	}

	@Override
	public boolean d(Object handle) {
		return manager.isRestricted();
	}

	@Override
	public int a() {
		return 5;
	}


	@Override
	public Object a(Object handle, int oid, int ver) {
			// Each call returns a new stream, which is the handle the chunk and finishing methods
			// cast back.
			return new ByteArrayOutputStream();
	}

	@Override
	public boolean e(Object handle) {
		return true;
	}


	@Override
	public int a(Object handle, int offset) {
		return offset;
	}

	@Override
	public byte[] a(Object handle, byte[] data) {
		
		// Chunks are only collected; null is returned because output comes at the end.
		if (data == null || data.length == 0) {
			return null;
		}
		
		try {
			((ByteArrayOutputStream)handle).write(data);
		} catch (IOException e) {

			e.printStackTrace();
		}
		
		return null;
	}

	@Override
	public byte[] a(Object handle) {
		
		// The stream is closed once its bytes are taken, so the handle cannot be reused.
		ByteArrayOutputStream stream=((ByteArrayOutputStream)handle);
		
		byte [] decryptedBytes= manager.encryptBytes(stream.toByteArray());
		
		try {
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		byte [] data = null;
		if (decryptedBytes == null || decryptedBytes.length == 0) {
			return null;
		}
		
		// Microsoft types carry the plain length as a 4-byte prefix
		if (manager.getProtectionType() == 0 || manager.getProtectionType() == 2) {

			byte [] bytes=new byte[4];
			bytes[0] = decryptedBytes[0];
			bytes[1] = decryptedBytes[1];
			bytes[2] = decryptedBytes[2];
			bytes[3] = decryptedBytes[3];
			
			// Example: 20 result bytes with a prefix of 10 leave 16 bytes after the prefix,
			// trimmed to the first 10; a prefix of 17 exceeds the 16 left and gives null.
			int len=RmsUtils.bytesToInt(bytes);
			
			if (len < 0 || len > decryptedBytes.length -4) {
				return null;
			}
			
			int decLen=decryptedBytes.length- 4;
			
			if (decLen<=0) {
				return null;
			}
			
			
			
			data=new byte[decLen];
			
	        System.arraycopy(decryptedBytes, 4, data, 0, decLen);
	        

	        
	        // Bytes past the stored length are dropped.
	        int len1=data.length -len ;
	        if (len1 > 0) {
	        	byte [] data1 = new byte[len]; 
		        System.arraycopy(data, 0, data1, 0, len);
		        data=data1;
	        }
	        
			
		} else {
			// Types outside 0 to 3 leave data null, so null is returned.
			if (manager.getProtectionType() == 1 || manager.getProtectionType() == 3) {

				data=decryptedBytes;
			}
		}
		
		
		return data;
	}
	@Override
	public int a(Object handle, int offset, int size, byte[] data) {
		
		byte [] encrypedBytes=null;
		
		if (data ==null || data.length == 0) {
			return 0;
		}
		
		// The plain length goes in front so the finishing method can trim the result; a 100-byte
		// block becomes 104 bytes before it is passed on.
		if (manager.getProtectionType() == 0 || manager.getProtectionType() == 2) {

			byte[] data1 = new byte[data.length + 4];
			
			byte [] lenData=RmsUtils.intToBytes(data.length);
				
			
	        data1[0] = lenData[0];
	        data1[1] = lenData[1];
	        data1[2] = lenData[2];
	        data1[3] = lenData[3];

	        
	        System.arraycopy(data, 0, data1, 4, data.length);
	        	
			encrypedBytes=manager.decryptBytes(data1);
		} else {
			if (manager.getProtectionType() == 1 || manager.getProtectionType() == 3) {

				encrypedBytes=manager.decryptBytes(data);
			}
		}
		
		// The returned length tells the caller what buffer size to pass to the next method.
		pendingData=new byte [encrypedBytes.length];
        System.arraycopy(encrypedBytes, 0, pendingData, 0, encrypedBytes.length);
		
        return pendingData.length;		
	}

	@Override
	public boolean a(Object handle, int encrypedLen, int offset, byte[] encrypedData, byte[] data) {
		
		// The caller's buffer must match the pending length exactly; after one copy pendingData is
		// null, so a repeated call returns false.
		if (encrypedData == null || encrypedData.length == 0 || pendingData == null || pendingData.length == 0 || data.length != pendingData.length) {
			return false;
		}
		
        System.arraycopy(pendingData, 0, data, 0, data.length);
        pendingData = null;
        
        return true;
	}
	@Override
	public int b(Object handle) {
		return 0;
	}

	@Override
	public byte[] c(Object handle) {

		return null;
	}


}
