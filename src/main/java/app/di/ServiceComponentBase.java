package app.di;

/**
 * Declares no members of its own.
 */
public abstract class ServiceComponentBase implements ig.c_2.b_2, lg.a_2 {}
