/*
 * Scans a directory for files whose names start with "vlan_" and turns each one into a VppnRelease
 * row with a fixed note, version and download base, a model and kind derived from the file name,
 * and an MD5 checksum. It then writes one INSERT statement per file into into.sql in that same
 * directory. main runs this on the working directory. generateMD5 relies on createChecksum, which
 * streams the file through MessageDigest; both report failure by returning null rather than
 * throwing.
 */
package com.obmero.vppnrelease;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ReadFile {

	/** 
	  * Generate MD5 string from Filepath. 
	  *  
	  */  
	public static String generateMD5(String filepath){
	    File file  = new File(filepath);
	    if(!file.isFile()){  
	        System.err.println("Error: " + filepath + " is not a valid file.");  
	        return null;  
	    }  
	    byte[] b = ReadFile.createChecksum(filepath);
	  
	    if(b==null){
	        System.err.println("Error:create md5 string failure!");  
	        return null;   
	    }else{
		    String result = "";
		    for (int i=0; i < b.length; i++) {
		        // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1, so
		        // every byte keeps its leading zero: 0x0a becomes 0x10a, then "10a", then "0a".
		        // The 16-byte MD5 therefore always yields 32 characters.
		        result +=
		                Integer.toString( ( b[i] & 0xff ) + 0x100, 16).substring( 1 );
		    }
		    return result;  
	    }
	}
	
	/**
     * 计算文件的 MD5
     *
     * @param filename 文件路径
     * @return MD5，失败时为 null
     */
    private static byte[] createChecksum(String filename) {
        try {
            try (InputStream fis =  new FileInputStream(filename)) {
                byte[] buffer = new byte[1024];
                MessageDigest complete = MessageDigest.getInstance("MD5");
                int numRead;
                do {
                    // read returns -1 only at end of stream, and reads of zero bytes are skipped
                    // by the check below.
                    numRead = fis.read(buffer);
                    if (numRead > 0) {
                        complete.update(buffer, 0, numRead);
                    }
                } while (numRead != -1);
                return complete.digest();
            }
        } catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
        // Reached only after an exception has been printed, so callers must treat null as failure.
        return null;
    }
	
	
	public static void main(String[] args) {
		ReadFile.getFileNames(System.getProperty("user.dir")); 
	}
	
	/**
	 * Column order here must match the value order produced by VppnRelease.toString.
	 */
	static String into_sql = "INSERT INTO `vppnrelease` (`RecId`, `LastModDateTime`, `LastModBy`, `CreatedDateTime`, `CreatedBy`, `releaseNote`, `releaseVersion`, `releaseLocation`, `releaseType`, `CHECKSUM`, `releaseModel`, `releaseKind`) values ";
	
	//为文件夹下的 vlan_ 文件生成插入语句，写入 into.sql
	private static void getFileNames(String filePath){
		String releaseVersion = "670-g3146b437";
		String releaseNote = "1、稳定性优化";
		String url = "http://dl.release-host.example/v1.1/linux";
		File file = new File(filePath);
		File writename = new File(filePath + File.separator + "into.sql");		
		if(writename.exists()) writename.mkdir();
		// FileWriter truncates any existing into.sql, so each run replaces the previous output.
		// into.sql itself does not start with "vlan_", so it is never picked up as a release file.
		try (FileWriter fw = new FileWriter(writename);){
			if(file.isDirectory()) {
				// list() gives no ordering guarantee, so the order of rows in the output can
				// differ between runs.
				String [] fileNames = file.list();
				for(String filename : fileNames) { 
					if(filename.startsWith("vlan_")) {
						File eachFile = new File(filename);
						if(eachFile.isFile()) {
							VppnRelease vppnrelease = new VppnRelease();
							vppnrelease.setReleaseNote(releaseNote);
							vppnrelease.setReleaseVersion(releaseVersion);
							vppnrelease.setReleaseLocation(url+"/"+filename);
							vppnrelease.setReleaseModel(ReadFile.getReleaseModel(filename));
							vppnrelease.setReleaseKind(getReleaseKind(filename));
							// Hashes the file by its full path under filePath, not by the bare
							// name.
							String md5 = generateMD5(filePath + File.separator + filename);
							vppnrelease.setCHECKSUM(md5);
							// Produces one line of the form INSERT ... values
							// ('id','time',...,'kind');
							String sql = into_sql + " (" + vppnrelease.toString() + ");";
							fw.write(sql);
							fw.write("\r\n");
						}
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private static String getReleaseKind(String filename) {
		// A name containing "_update_" is marked "1" and anything else "0", which replaces the
		// class default of "1".
		if(filename.contains("_update_")) return "1";
		return "0";
	}
	
	private static String getReleaseModel(String filename) {
		// "vlan_update_" must be stripped before "vlan_", otherwise "update_" would remain. For
		// example, "vlan_update_x86.rpm" becomes "x86". The suffixes are removed literally, so
		// "vlan_x86_debian.deb" becomes "x86_debian".
		return filename.replace("vlan_update_", "")
				.replace("vlan_", "")
				.replace(".tar.gz", "")
				.replace(".deb", "")
				.replace(".rpm", "");
	}
	
}
