/*
 * Callback contract for reporting unpack progress as entries done of a total, then a single finish
 * signal.
 */
package com.obrivel.utils;

public interface IZipUnpackScreen
{
    public void zipUnpackProgress(int a_entryCount, int a_totalEntryCount);

    public void zipUnpackFinished();
}
