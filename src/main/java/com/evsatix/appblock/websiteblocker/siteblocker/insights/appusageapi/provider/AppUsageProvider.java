/*
 * Uses a content provider only as a startup hook: Android creates it and calls onCreate before the
 * application's own onCreate. At that point it stores the context in AppContextHolder and then
 * runs AppUsageInitializer. Its query, type, insert, delete and update methods serve no data and
 * return null or zero.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.insights.appusageapi.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import appcontext.AppContextHolder;

import initializer.AppUsageInitializer;

public class AppUsageProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // The context is set before initialize is called, so it is already available to code that
        // runs during initialization.
        AppContextHolder.appContext = getContext();
        AppUsageInitializer.initialize();
        // Returning true reports that the provider loaded successfully.
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
