/*
 * Converts Arabic and Persian letters in a string to Unicode presentation forms and then reorders
 * the text for right-to-left display. For each letter, shape finds its entry in glyphForms and
 * checks the neighbouring characters with isJoiningLetter and a list of right-joining letters.
 * From those checks it picks the final, initial, medial or isolated glyph. It then turns
 * zero-width non-joiners into spaces and merges the two lam-alef glyph pairs into ligatures. Last,
 * reorderRuns reverses the order of Latin/digit and Arabic runs. All state is static, and
 * shapingEnabled decides whether shape does anything.
 */
package com.example.advari;

public final class ArabicShaper {
	/**
	 * When false, shape returns its argument unchanged, including null.
	 */
	private static boolean shapingEnabled = true;
	/**
	 * These are the glyph pairs that shaping yields for lam followed by alef: initial lam plus
	 * final alef when the lam starts a joined run, and medial lam plus final alef when a joining
	 * letter comes before it.
	 */
	private static final String ligatureMarkerOne = Character.toString('ﻟ') + Character.toString('ﺎ');
	private static final String ligatureMarkerTwo = Character.toString('ﻠ') + Character.toString('ﺎ');
	/**
	 * These are the single-character lam-alef ligatures that replace the markers above, in the
	 * same order (standalone, then final).
	 */
	private static final String ligatureReplacementOne = Character.toString('ﻻ');
	private static final String ligatureReplacementTwo = Character.toString('ﻼ');
	private static final String extractCharTwo = Character.toString('á') + Character.toString('»');
	private static final String extractCharThree = Character.toString('\u0090') + Character.toString('»');
	private static final String extractCharFourh = Character.toString('Ù');
	private static final String extractCharFifth = Character.toString('Ù');
	
	/**
	 * Each entry is the base letter followed by its final, initial, medial and isolated forms, in
	 * the order the constructor takes them.
	 */
	private static ArabicGlyphForms glyphForms[] =
	{
		new ArabicGlyphForms('ذ', '\ufeac', '\ufeab', '\ufeac', '\ufeab'),
		new ArabicGlyphForms('د', '\ufeaa', '\ufea9', '\ufeaa', '\ufea9'),
		new ArabicGlyphForms('ج', '\ufe9e', '\ufe9f', '\ufea0', '\ufe9d'),
		new ArabicGlyphForms('ح', '\ufea2', '\ufea3', '\ufea4', '\ufea1'),
		new ArabicGlyphForms('خ', '\ufea6', '\ufea7', '\ufea8', '\ufea5'),
		new ArabicGlyphForms('ه', '\ufeea', '\ufeeb', '\ufeec', '\ufee9'),
		new ArabicGlyphForms('ع', '\ufeca', '\ufecb', '\ufecc', '\ufec9'),
		new ArabicGlyphForms('غ', '\ufece', '\ufecf', '\ufed0', '\ufecd'),
		new ArabicGlyphForms('ف', '\ufed2', '\ufed3', '\ufed4', '\ufed1'),
		new ArabicGlyphForms('ق', '\ufed6', '\ufed7', '\ufed8', '\ufed5'),
		new ArabicGlyphForms('ث', '\ufe9a', '\ufe9b', '\ufe9c', '\ufe99'),
		new ArabicGlyphForms('ص', '\ufeba', '\ufebb', '\ufebc', '\ufeb9'),
		new ArabicGlyphForms('ض', '\ufebe', '\ufebf', '\ufec0', '\ufebd'),
		new ArabicGlyphForms('ط', '\ufec2', '\ufec3', '\ufec4', '\ufec1'),
		new ArabicGlyphForms('ك', '\ufeda', '\ufedb', '\ufedc', '\ufed9'),
		new ArabicGlyphForms('م', '\ufee2', '\ufee3', '\ufee4', '\ufee1'),
		new ArabicGlyphForms('ن', '\ufee6', '\ufee7', '\ufee8', '\ufee5'),
		new ArabicGlyphForms('ت', '\ufe96', '\ufe97', '\ufe98', '\ufe95'),
		new ArabicGlyphForms('ا', '\ufe8e', '\ufe8d', '\ufe8e', '\ufe8d'),
		new ArabicGlyphForms('ل', '\ufede', '\ufedf', '\ufee0', '\ufedd'),
		new ArabicGlyphForms('ب', '\ufe90', '\ufe91', '\ufe92', '\ufe8f'),
		new ArabicGlyphForms('ي', '\ufef2', '\ufef3', '\ufef4', '\ufef1'),
		new ArabicGlyphForms('س', '\ufeb2', '\ufeb3', '\ufeb4', '\ufeb1'),
		new ArabicGlyphForms('ش', '\ufeb6', '\ufeb7', '\ufeb8', '\ufeb5'),
		new ArabicGlyphForms('ظ', '\ufec6', '\ufec7', '\ufec8', '\ufec5'),
		new ArabicGlyphForms('ز', '\ufeb0', '\ufeaf', '\ufeb0', '\ufeaf'),
		new ArabicGlyphForms('و', '\ufeee', '\ufeed', '\ufeee', '\ufeed'),
		new ArabicGlyphForms('ة', '\ufe94', '\ufe93', '\ufe93', '\ufe93'),
		new ArabicGlyphForms('ى', '\ufef0', '\ufeef', '\ufef0', '\ufeef'),
		new ArabicGlyphForms('ر', '\ufeae', '\ufead', '\ufeae', '\ufead'),
		new ArabicGlyphForms('ؤ', '\ufe86', '\ufe85', '\ufe86', '\ufe85'),
		new ArabicGlyphForms('ء', '\ufe80', '\ufe80', '\ufe80', '\ufe80'),
		new ArabicGlyphForms('ئ', '\ufe8a', '\ufe8b', '\ufe8c', '\ufe89'),
		new ArabicGlyphForms('أ', '\ufe84', '\ufe83', '\ufe84', '\ufe83'),
		new ArabicGlyphForms('آ', '\ufe82', '\ufe81', '\ufe82', '\ufe81'),
		new ArabicGlyphForms('إ', '\ufe88', '\ufe87', '\ufe88', '\ufe87'),
		new ArabicGlyphForms('پ', '\ufb57', '\ufb58', '\ufb59', '\ufb56'),
		new ArabicGlyphForms('چ', '\ufb7b', '\ufb7c', '\ufb7d', '\ufb7a'),
		new ArabicGlyphForms('ژ', '\ufb8b', '\ufb8a', '\ufb8b', '\ufb8a'),
		new ArabicGlyphForms('ک', '\ufb8f', '\ufb90', '\ufb91', '\ufb8e'),
		new ArabicGlyphForms('گ', '\ufb93', '\ufb94', '\ufb95', '\ufb92'),
		new ArabicGlyphForms('ی', '\ufbfd', '\ufef3', '\ufef4', '\ufbfc'),
		new ArabicGlyphForms('ۀ', '\ufba5', '\ufba4', '\ufba5', '\ufba4'),
	};
	
	private static ArabicGlyphForms alternateGlyphForms[] =
	{
		new ArabicGlyphForms('\u0630', '\u00b5', '\u0082', '\u00b5', '\u0082'),
		new ArabicGlyphForms('\u062f', '\u00b4', '\u0081', '\u00b4', '\u0081'),
		new ArabicGlyphForms('\u062c', '\u009b', '\u00b1', '\u00f9', '\u00bf'),
		new ArabicGlyphForms('\u062d', '\u009c', '\u00b2', '\u00fa', '\u00c0'),
		new ArabicGlyphForms('\u062e', '\u009d', '\u00b3', '\u00fe', '\u00c1'),
		new ArabicGlyphForms('\u0647', '\u00ac', '\u00e4', '\u0093', '\u00d5'),
		new ArabicGlyphForms('\u0639', '\u00c9', '\u00d3', '\u008b', '\u00a4'),
		new ArabicGlyphForms('\u063a', '\u00ca', '\u00dd', '\u008c', '\u00a5'),
		new ArabicGlyphForms('\u0641', '\u00a6', '\u00de', '\u008d', '\u00cc'),
		new ArabicGlyphForms('\u0642', '\u00a7', '\u00df', '\u008e', '\u00ce'),
		new ArabicGlyphForms('\u062b', '\u00bd', '\u00af', '\u00ea', '\u0099'),
		new ArabicGlyphForms('\u0635', '\u00c4', '\u00c8', '\u0087', '\u00a0'),
		new ArabicGlyphForms('\u0636', '\u00c5', '\u00cb', '\u0088', '\u00a1'),
		new ArabicGlyphForms('\u0637', '\u00c6', '\u00cd', '\u00cd', '\u00a2'),
		new ArabicGlyphForms('\u0643', '\u00cf', '\u00e0', '\u008f', '\u00a8'),
		new ArabicGlyphForms('\u0645', '\u00d2', '\u00e2', '\u0091', '\u00aa'),
		new ArabicGlyphForms('\u0646', '\u00d4', '\u00e3', '\u0092', '\u00ab'),
		new ArabicGlyphForms('\u062a', '\u00bd', '\u00af', '\u00ea', '\u0099'),
		new ArabicGlyphForms('\u0627', '\u00bb', '\u0080', '\u00bb', '\u0080'),
		new ArabicGlyphForms('\u0644', '\u00d1', '\u00e1', '\u0090', '\u00a9'),
		new ArabicGlyphForms('\u0628', '\u00bc', '\u00ae', '\u00e9', '\u0098'),
		new ArabicGlyphForms('\u064a', '\u00dc', '\u00e6', '\u0095', '\u00dc'),
		new ArabicGlyphForms('\u0633', '\u00c2', '\u00b8', '\u00b8', '\u009e'),
		new ArabicGlyphForms('\u0634', '\u00c3', '\u00b9', '\u00b9', '\u009f'),
		new ArabicGlyphForms('\u0638', '\u00c7', '\u00cd', '\u00cd', '\u00c7'),
		new ArabicGlyphForms('\u0632', '\u00b7', '\u00b7', '\u00b7', '\u00b7'),
		new ArabicGlyphForms('\u0648', '\u0094', '\u0094', '\u0094', '\u0094'),
		new ArabicGlyphForms('\u0629', '\u00da', '\u00da', '\u00da', '\u00da'),
		new ArabicGlyphForms('\u0649', '\u00dc', '\u00e6', '\u0095', '\u00dc'),
		new ArabicGlyphForms('\u0631', '\u00b6', '\u00b6', '\u00b6', '\u00b6'),
		new ArabicGlyphForms('\u0624', '\u00e7', '\u00e7', '\u00e7', '\u00e7'),
		new ArabicGlyphForms('\u0621', '\u00ba', '\u00ba', '\u00ba', '\u00ba'),
		new ArabicGlyphForms('\u0626', '\u00d7', '\u00e8', '\u0097', '\u00d7'),
		new ArabicGlyphForms('\u0623', '\u0080', '\u0080', '\u0080', '\u0080'),
		new ArabicGlyphForms('\u0622', '\u0080', '\u0080', '\u0080', '\u0080'),
		new ArabicGlyphForms('\u0625', '\u0080', '\u0080', '\u0080', '\u0080'),
		new ArabicGlyphForms('\u067e', '\u00bc', '\u00ae', '\u00e9', '\u0098'),
		new ArabicGlyphForms('\u0686', '\u009b', '\u00b1', '\u00f9', '\u00bf'),
		new ArabicGlyphForms('\u0698', '\u00b7', '\u00b7', '\u00b7', '\u00b7'),
		new ArabicGlyphForms('\u06a9', '\u00cf', '\u00e0', '\u008f', '\u00a8'),
		new ArabicGlyphForms('\u06af', '\u00cf', '\u00e0', '\u008f', '\u00a8'),
		new ArabicGlyphForms('\u06cc', '\u00dc', '\u00e6', '\u0095', '\u00dc'),
		new ArabicGlyphForms('\u06c0', '\u00ac', '\u00e4', '\u0093', '\u00d5'),
	};
	
	/**
	 * Everything in this class is static, so an instance holds no state.
	 */
	public ArabicShaper() {}
	
	public static final String shape(String s)
	{		
		if (ArabicShaper.shapingEnabled && (s != null))
		{
			char[] in = new char[s.length()];
			char[] out = new char[s.length()];
			in = s.toCharArray();
			out = s.toCharArray();
		
			// For the letter being processed, leadingCharSet means it connects to the previous
			// character and traillingCharSet means it connects to the next one.
			int currentChar = 0; 
			boolean leadingCharSet = false;
			boolean traillingCharSet = false;
			int letterIndex = 0;
		
			while (currentChar < s.length())
			{
				// 1569 to 1610 is U+0621 to U+064A, extended with seven Persian letters. A
				// character in that range with no glyphForms entry, such as tatweel, falls through
				// to the copy in the else branch below.
				if ((in[currentChar] >= 1569 && in[currentChar] <= 1610) || in[currentChar] == 'پ'|| in[currentChar] == 'چ'|| in[currentChar] == 'ژ'|| in[currentChar] == 'ک'|| in[currentChar] == 'گ'|| in[currentChar] == 'ی' || in[currentChar] == 'ۀ')
				{
					letterIndex = 0;
				
				
					// This is a linear search. When the letter is not in glyphForms, letterIndex
					// ends equal to glyphForms.length.
					while (letterIndex < ArabicShaper.glyphForms.length &&
								ArabicShaper.glyphForms[letterIndex].letter != in[currentChar])
					{
						letterIndex++;
					}
				
					// The last character has nothing after it, so it never joins forward.
					if (currentChar == (s.length() - 1)) { traillingCharSet = false; }
					else if (isJoiningLetter(in[currentChar + 1])) { traillingCharSet = true; }
					else
					{
						traillingCharSet = false;
					
						// Letters that join only to the preceding letter still connect to the current one
						if (in[currentChar + 1] == 'ا'
							|| in[currentChar + 1] == 'أ'
							|| in[currentChar + 1] == 'إ'
							|| in[currentChar + 1] == 'آ'
							|| in[currentChar + 1] == 'د'
							|| in[currentChar + 1] == 'ذ'
							|| in[currentChar + 1] == 'ر'
							|| in[currentChar + 1] == 'ز'
							|| in[currentChar + 1] == 'و'
							|| in[currentChar + 1] == 'ؤ'
							|| in[currentChar + 1] == 'ة'
							|| in[currentChar + 1] == 'ى'
							|| in[currentChar + 1] == 'ژ'
							|| in[currentChar + 1] == 'ۀ') { traillingCharSet = true; }
					}
				
					if (currentChar == 0) { leadingCharSet = false; }
					else
					{
						// Only dual-joining letters count as a connection from the left. After a
						// right-joining letter such as alef or dal, the current letter starts a
						// new joined run.
						leadingCharSet = isJoiningLetter(in[currentChar - 1]);
					}
				
					// Right-joining letters store their isolated glyph as the initial form and
					// their final glyph as the medial form, so traillingCharSet has no visible
					// effect on them. For "دب", dal is first with ba after it, so it gets the
					// initial form, which is its isolated glyph. Ba is last and dal does not join
					// forward, so ba gets isolated U+FE8F.
					if (letterIndex < ArabicShaper.glyphForms.length)
					{
						if (leadingCharSet == true && traillingCharSet == true)
						{
							out[currentChar] = ArabicShaper.glyphForms[letterIndex].medialForm;
						}
					
						if (leadingCharSet == true && traillingCharSet == false)
						{
							out[currentChar] = ArabicShaper.glyphForms[letterIndex].finalForm;
						}
					
						if (leadingCharSet == false && traillingCharSet == true)
						{
							out[currentChar] = ArabicShaper.glyphForms[letterIndex].initialForm;
						}
					
						if (leadingCharSet == false && traillingCharSet == false)
						{
							out[currentChar] = ArabicShaper.glyphForms[letterIndex].isolatedForm;
						}
					}
					else
					{
						out[currentChar] = in[currentChar];
					}
				}
				else 
				{
					out[currentChar] = in[currentChar];
				}
			
				currentChar++;
			}
		
			// Builds the result one character at a time from out, which has the same length as the
			// input.
			String outString = "";
		
			int i = 0;
			while (i < out.length)
			{
				outString = outString + out[i];
				i++;
			}
			
			// ZWNJ is not a joining letter, so during shaping it already split the letters on
			// either side; here it is shown as a space.
			outString = outString.replace('\u200c', ' ');
			
			// This must come after shaping, because the markers only exist as shaped glyphs. For
			// "لا", lam gets initial U+FEDF (alef follows), alef gets final U+FE8E (lam joins),
			// and the pair becomes U+FEFB.
			outString = outString.replace(ligatureMarkerOne, ligatureReplacementOne);				
			outString = outString.replace(ligatureMarkerTwo, ligatureReplacementTwo);
		
			return ArabicShaper.reorderRuns(outString);
		}
		else
		{
			// When shaping is enabled a null input gives an empty string. When shaping is disabled
			// the input is returned as is.
			return ArabicShaper.shapingEnabled ? "" : s;
		}
	}
	
	private static final boolean isJoiningLetter(char c)
	{
		boolean rVal = false;
		
		// These are the dual-joining letters, which connect to a following letter. Alef, dal, ra,
		// waw, hamza and the like are left out.
		char[] joiningLetters = {'ج', 'ح', 'خ', 'ه', 'ع', 'غ', 'ف', 'ق', 'ث', 'ص', 
								'ض', 'ط', 'ك', 'م', 'ن', 'ت', 'ل', 'ب', 'ي', 'س', 'ش', 
								'ظ', 'پ', 'چ', 'ک', 'گ', 'ی', 'ئ'};
		
		int i = 0;
		
		while (i < joiningLetters.length)
		{
			if (c == joiningLetters[i])
			{
				rVal = true;
				break;
			}
			
			i++;
		}
		
		return rVal;
	}
	
	// Reverses the order of Latin/digit and Arabic runs for right-to-left display
	private static final String reorderRuns(String Line)
	{
		// Out collects finished runs with each new run prepended, buff holds the current run, and
		// mode is 1 for Latin/digit runs and 0 for Arabic runs.
		String Out = "";
		String buff = "";

		char[] pos = Line.toCharArray();

		int mode = 0;
		int i = 0;
		for (i = 0; i < pos.length; i++)
		{
			// Because & binds tighter than |, the test is any char from 'A' to 'z' (which includes
			// the six marks between 'Z' and 'a') or any digit. Arabic-Indic digits pass isDigit
			// here before the Arabic test is reached. Spaces and other characters stay in the
			// current run.
			if (((pos[i] <= 'z') & (pos[i] >= 'A') | (Character.isDigit(pos[i]))) && (mode != 1))
			{
				Out = buff + Out;
				buff = "" + pos[i];
				mode = 1;
			}
			else if (((pos[i] >= 1569)) && (mode != 0))
			{
				Out = buff + Out;
				buff = "" + pos[i];
				mode = 0;
			}
			else
			{
				buff = buff + pos[i];
			}
		}
		Out = buff + Out;
		return Out;
	}
}
