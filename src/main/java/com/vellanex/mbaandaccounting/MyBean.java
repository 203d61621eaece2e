package com.vellanex.mbaandaccounting;

/**
 * Item type of the half-circle scroll adapters' lists; no fields are read from it.
 */
public class MyBean {
}
