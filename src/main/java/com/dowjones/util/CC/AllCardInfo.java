package com.dowjones.util.CC;

/**
 * A bean of CreditCardService's signatures; no caller reads or sets a member of it.
 */
public class AllCardInfo {
}
