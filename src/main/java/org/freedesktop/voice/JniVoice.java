package org.freedesktop.voice;

/** 
 * Java JNI bindings to the native voice codec library 
 * 
 */ 
public class JniVoice { 
	/** 
	 * Voice encoder module initialization 
	 * */   
	public native static void encoderInit(); 
	/** 
	 * Voice decoder module initialization
	 * */ 
	public native static void decoderInit(); 
	/** 
	 * Voice encoding call 
	 * inseq     : Input voice data 
	 * infrm     : Input frame length 
	 * codedbuff : Output voice data after encoding 
	 * buffsize  : Output voice data length 
	 * return    : Returns the length of bytes of data 
	 * */   
	public native static int getEncoder(byte[] inseq,int infrm,byte[] codedbuff,int buffsize);     
	/** 
	 * Voice decoding call
	 * codedseq   : Encoded voice data
	 * codedsize  : Size of the encoded voice data 
	 * decondedbuff : Output voice decoded data 
	 * buffsize     : Output voice decoded data length 
	 * return    : returns the length of bytes of data 
	 * */ 
	public native static int decoder(byte[] codedseq, int codedsize, byte[] decondedbuff, int buffsize);
	
    /** 
     * G.711 decoding call, with a native-defined mode 
     * */ 
    public native static int decoderg711(byte[] codedseq, int codedsize, byte[] decondedbuff, int buffsize,int mode);

	static { 
		// Runs once when the class is first initialized, so the native methods are bound before
		// any call. The name maps per platform, e.g. libJniLib.so or JniLib.dll on
		// java.library.path; if not found, class initialization fails.
		System.loadLibrary("JniLib");
	}    
}
