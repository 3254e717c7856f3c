package com.example.advari;

/**
 * One Arabic or Persian letter with its contextual presentation forms.
 */
final class ArabicGlyphForms {
	final char letter;
	final char finalForm;
	final char initialForm;
	final char medialForm;
	final char isolatedForm;

	ArabicGlyphForms(char letter, char finalForm, char initialForm, char medialForm, char isolatedForm) {
		this.letter = letter;
		this.finalForm = finalForm;
		this.initialForm = initialForm;
		this.medialForm = medialForm;
		this.isolatedForm = isolatedForm;
	}
}
