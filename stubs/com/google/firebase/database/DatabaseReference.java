package com.google.firebase.database;

/*
 * Stand-in for Firebase Realtime Database's DatabaseReference, which is not served here. The app
 * only declares a field of this type and never reads or writes through it.
 */
public class DatabaseReference {
}
