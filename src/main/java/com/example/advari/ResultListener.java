package com.example.advari;

/**
 * Receives the name, mobile, address and postal code of a person picked from the contact book.
 */
public interface ResultListener {
	void fillForm(String firstName, String lastName, String mobile, String address, String postalCode);
}
