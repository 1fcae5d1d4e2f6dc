/*
 * Drives backup and restore end to end through the home screen's Backup dialog, both to the SD
 * card path and to the FTP server that BackupServer runs. Each round trip saves Ann and Bob and
 * backs them up. It then deletes the first grid cell, adds Cid, restores, and expects the grid to
 * show Ann and Bob again. The failure cases check the toasts shown when no backup exists and when
 * no Google account gives the online backup a name.
 */
package com.talvezo.birthdaybook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.widget.GridView;

import com.talvezo.birthdaybook.util.AppConstants;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric supplies the Android classes, and AppTestCase's setup runs before each test.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupTest extends AppTestCase
{
	/** Options, Backup, then Backup or Restore, then the SD card or online button. */
	private static void backupMenu(MainActivity home, int backupOrRestore, int where)
	{
		home.findViewById(R.id.buttonBackup).performClick();
		click(ShadowDialog.getLatestDialog(), backupOrRestore);
		click(ShadowDialog.getLatestDialog(), where);
	}

	private static void confirm()
	{
		// idle lets the dialog's work and its toast finish before the caller reads the latest
		// toast.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Waits for the online backup or restore to report the given text as its toast. */
	private static void awaitToast(String text) throws InterruptedException
	{
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static void deleteFirst(MainActivity home)
	{
		GridView grid = (GridView) home.findViewById(R.id.myGrid);
		// Lays the grid out first; without this the grid has no child views and getChildAt(0)
		// gives null.
		grid(home);
		// A long press on the first cell opens the contact's options, and their delete asks for
		// confirmation.
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
		click(ShadowDialog.getLatestDialog(), R.id.dialogButtonDelete);
		confirm();
	}

	@Test
	public void sdCardBackupAndRestore()
	{
		saveContact("Ann", birthday(1990, 2, 20), null, null, null);
		saveContact("Bob", birthday(1985, 6, 5), null, null, null);
		MainActivity home = openHome();
		backupMenu(home, R.id.dialogButtonBackup, R.id.dialogButtonSDCARD);
		assertEquals("Backup created on SD card...", ShadowToast.getTextOfLatestToast());
		// The SD backup is a file at BKUP_DATABASE_PATH; a nonzero length shows that something was
		// written.
		assertTrue(new File(AppConstants.BKUP_DATABASE_PATH).length() > 0);

		deleteFirst(home);
		saveContact("Cid", birthday(2000, 10, 12), null, null, null);
		backupMenu(home, R.id.dialogButtonRestore, R.id.dialogButtonSDCARDrestore);
		confirm();
		assertEquals("Contacts restored to last backup point...", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("Ann", "Bob"), names(home));
	}

	@Test
	public void sdCardRestoreWithoutBackupFails()
	{
		MainActivity home = openHome();
		// Deleting the file makes sure no earlier test's backup is there to restore.
		new File(AppConstants.BKUP_DATABASE_PATH).delete();
		backupMenu(home, R.id.dialogButtonRestore, R.id.dialogButtonSDCARDrestore);
		confirm();
		assertEquals("Database corrupt or missing. Could not restore contacts...", ShadowToast.getTextOfLatestToast());
		// The restore shows two toasts. The latest is the corrupt-or-missing one, so showedToast
		// is needed to find the earlier "no backup" one.
		assertTrue(ShadowToast.showedToast("No backup previously created..."));
	}

	@Test
	public void onlineBackupAndRestoreAfterContactsChanged() throws Exception
	{
		BackupServer.start();
		saveContact("Ann", birthday(1990, 2, 20), null, null, null);
		saveContact("Bob", birthday(1985, 6, 5), null, null, null);
		MainActivity home = openHome();
		// a phone without a Google account has no name to back up under
		backupMenu(home, R.id.dialogButtonBackup, R.id.dialogButtonONLINE);
		awaitToast("Oops! Something went wrong. Unable to create online backup...");
		// Without an account the file name would start with "null", and no such file may reach the
		// server.
		assertFalse(new File(BackupServer.FOLDER, "null_eBirthdays.db").exists());

		shadowOf(AccountManager.get(app)).addAccount(new Account("kim@example.org", "com.google"));
		File onServer = new File(BackupServer.FOLDER, "kim@example.org_eBirthdays.db");
		// Removes any upload left by an earlier run, so the restore below finds nothing.
		onServer.delete();
		// no backup on the server yet: the contacts stay as they are
		backupMenu(home, R.id.dialogButtonRestore, R.id.dialogButtonONLINErestore);
		confirm();
		awaitToast("Database corrupt or missing. Could not restore contacts...");
		// A fresh home screen reads the contacts again, which shows that the failed restore left
		// them as they were.
		assertEquals(Arrays.asList("Ann", "Bob"), names(openHome()));

		backupMenu(home, R.id.dialogButtonBackup, R.id.dialogButtonONLINE);
		awaitToast("Online backup of HBB contacts created...");
		// The upload is a byte-for-byte copy of the app's database file, named after the account.
		assertArrayEquals(Files.readAllBytes(app.getDatabasePath(AppConstants.DATABASE_NAME).toPath()), Files.readAllBytes(onServer.toPath()));

		deleteFirst(home);
		saveContact("Cid", birthday(2000, 10, 12), null, null, null);
		backupMenu(home, R.id.dialogButtonRestore, R.id.dialogButtonONLINErestore);
		confirm();
		awaitToast("HBB Contacts restored to last online backup point...");
		assertEquals(Arrays.asList("Ann", "Bob"), names(home));
	}
}
