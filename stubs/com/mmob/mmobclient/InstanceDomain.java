package com.mmob.mmobclient;

/*
 * Stand-in for the mmob client library (com.mmob.mmobclient, not served here): the partner network
 * whose integrations a client loads.
 */
public enum InstanceDomain {
    MMOB,
    EFNETWORK
}
