/*
 * Holds static helpers for a contact and birthday app: date arithmetic and formatting, month names
 * and zodiac signs from 0-based months, JPEG storage and scaled-down decoding of photos, mapping
 * of contact-field labels to spinner positions, copying the database file to and from a backup,
 * FTP upload and download, and reading the device's first Google account. The methods share no
 * state; folders, paths and date patterns come from AppConstants. The bitmap decoders use the same
 * two-pass pattern: read the bounds only, pick a sample size with calculateInSampleSize, then
 * decode. writeToFile and decodeBitmapFromFile build the same PICS_FOLDER/name.jpg path, so a
 * photo written under a name is read back by that name. Most failures are caught and turned into a
 * null, empty or false result rather than thrown.
 */
package com.talvezo.birthdaybook.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

/**
 * This class provides common static utility methods used within the app.
 */
public class Utility {

    /**
     * Gets the difference between two dates
     *
     * @param lastdate    first date
     * @param date2       second date
     * @param unit_Choice specifies difference in which units i.e. minutes, days etc.
     * @return the int value specifying the difference between date 1 and date 2 in the given units
     */
    public static int getDateDifference(Date lastdate,
                                        Date date2,
                                        int unit_Choice) {
        long diff;
        long milliseconds1 = lastdate.getTime();
        long milliseconds2 = date2.getTime();

        int returnvalue = -1;

        // The difference is date2 minus lastdate in milliseconds, so it is negative when date2 is
        // earlier; the Math.abs at the end makes the argument order irrelevant.
        diff = milliseconds2 - milliseconds1;
        // Each unit comes from integer division, which truncates toward zero: 90 minutes gives 90
        // minutes, 1 hour and 0 days, and -90 minutes gives -1 hour before the absolute value
        // makes it 1.
        long diffMinutes = diff / (60 * 1000);
        long diffHours = diff / (60 * 60 * 1000);
        long diffDays = diff / (24 * 60 * 60 * 1000);
        // A month is a fixed 30 days, so a difference of 45 days gives 1 month; the 30L keeps the
        // product in long, since 30*24*60*60*1000 = 2,592,000,000 exceeds the int range.
        long diffMonths = diff / (30L * 24 * 60 * 60 * 1000);

        switch (unit_Choice) {
            // use minutes
            case AppConstants.DATE_MINUTES:
                returnvalue = (int) diffMinutes;
                break;
            // use hours
            case AppConstants.DATE_HOURS:
                returnvalue = (int) diffHours;
                break;
            // use days
            case AppConstants.DATE_DAYS:
                returnvalue = (int) diffDays;
                break;
            // use months of 30 days
            case AppConstants.DATE_MONTHS:
                returnvalue = (int) diffMonths;
                break;
        }

        return Math.abs(returnvalue);
    }

	/**
	 * Formats with AppConstants.DATE_FORMAT_NOW, the same pattern stringToDate parses, so the two
	 * round-trip; any exception is printed and the empty string is returned instead.
	 */
	public static String dateToString(Date inputDate) {
		String strdate = "";
		try {
			// A new SimpleDateFormat is made on each call, so no instance is shared between
			// callers; SimpleDateFormat is not thread-safe.
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					AppConstants.DATE_FORMAT_NOW);
			strdate = dateFormat.format(inputDate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strdate;
	}

	/**
	 * Parses with the pattern dateToString writes. An empty string and any text the pattern cannot
	 * parse both yield null; strdate must not be null, since equals is called on it and only
	 * ParseException is caught.
	 */
	public static Date stringToDate(String strdate)  {
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				AppConstants.DATE_FORMAT_NOW);
		Date returndate = null;
		try {
			if(!strdate.equals(""))
			returndate = dateFormat.parse(strdate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return returndate;
	}

	/**
	 * Takes a 0-based month, as java.util.Calendar.MONTH uses, so 0 gives January and 11 December;
	 * any value outside 0..11 falls through the switch and returns null.
	 */
	public static String monthint2String(int month) {
		String returnval = null;
		switch (month) {
		case 0:
			returnval = "January";
			break;
		case 1:
			returnval = "February";
			break;
		case 2:
			returnval = "March";
			break;
		case 3:
			returnval = "April";
			break;
		case 4:
			returnval = "May";
			break;
		case 5:
			returnval = "June";
			break;
		case 6:
			returnval = "July";
			break;
		case 7:
			returnval = "August";
			break;
		case 8:
			returnval = "September";
			break;
		case 9:
			returnval = "October";
			break;
		case 10:
			returnval = "November";
			break;
		case 11:
			returnval = "December";
			break;
		}
		return returnval;

	}

    /**
     * Writes to PICS_FOLDER/filename.jpg, the path decodeBitmapFromFile reads. Any exception, such
     * as a missing folder, is swallowed, so the caller gets no sign that nothing was written.
     */
    public static void writeToFile(Bitmap data, String filename, Context ctx) {
        // Write the image as a JPEG into the pictures folder
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            // Quality 40 of 100 trades detail for a smaller file; the bytes are staged in memory,
            // so the file is opened only after compression has finished.
            data.compress(Bitmap.CompressFormat.JPEG, 40, baos);

            File fout = new File(AppConstants.PICS_FOLDER + File.separator + filename + ".jpg");
            // createNewFile does nothing when the file already exists; the FileOutputStream then
            // truncates it, so an earlier photo under the same name is replaced.
            fout.createNewFile();
            FileOutputStream fos = new FileOutputStream(fout);

            fos.write(baos.toByteArray());
            fos.close();

        } catch (Exception e) {
        }
    }

    /**
     * Months are 0-based, as in monthint2String, and each month splits at one cusp day: month 1
     * with day 18 gives AQUARIUS and day 19 gives PISCES. A day outside the month's checked range,
     * such as 0, 32 or 30 in month 1, and any month outside 0..11 return null.
     */
    public static String getZodiacSign(int birthdayMonth, int birthdayDay) {
        String returnval = null;
        switch (birthdayMonth) {
            case 0:
                if (birthdayDay >= 1 && birthdayDay <= 19) {
                    returnval = "CAPRICORN";
                } else if (birthdayDay >= 20 && birthdayDay <= 31) {
                    returnval = "AQUARIUS";
                }
                break;
            case 1:
                if (birthdayDay >= 1 && birthdayDay <= 18) {
                    returnval = "AQUARIUS";
                } else if (birthdayDay >= 19 && birthdayDay <= 29) {
                    returnval = "PISCES";
                }
                break;
            case 2:
                if (birthdayDay >= 1 && birthdayDay <= 20) {
                    returnval = "PISCES";
                } else if (birthdayDay >= 21 && birthdayDay <= 31) {
                    returnval = "ARIES";
                }
                break;
            case 3:
                if (birthdayDay >= 1 && birthdayDay <= 19) {
                    returnval = "ARIES";
                } else if (birthdayDay >= 20 && birthdayDay <= 30) {
                    returnval = "TAURUS";
                }
                break;
            case 4:
                if (birthdayDay >= 1 && birthdayDay <= 20) {
                    returnval = "TAURUS";
                } else if (birthdayDay >= 21 && birthdayDay <= 31) {
                    returnval = "GEMINI";
                }
                break;
            case 5:
                if (birthdayDay >= 1 && birthdayDay <= 20) {
                    returnval = "GEMINI";
                } else if (birthdayDay >= 21 && birthdayDay <= 30) {
                    returnval = "CANCER";
                }
                break;
            case 6:
                if (birthdayDay >= 1 && birthdayDay <= 22) {
                    returnval = "CANCER";
                } else if (birthdayDay >= 23 && birthdayDay <= 31) {
                    returnval = "LEO";
                }
                break;
            case 7:
                if (birthdayDay >= 1 && birthdayDay <= 22) {
                    returnval = "LEO";
                } else if (birthdayDay >= 23 && birthdayDay <= 31) {
                    returnval = "VIRGO";
                }
                break;
            case 8:
                if (birthdayDay >= 1 && birthdayDay <= 22) {
                    returnval = "VIRGO";
                } else if (birthdayDay >= 23 && birthdayDay <= 31) {
                    returnval = "LIBRA";
                }
                break;
            case 9:
                if (birthdayDay >= 1 && birthdayDay <= 22) {
                    returnval = "LIBRA";
                } else if (birthdayDay >= 23 && birthdayDay <= 31) {
                    returnval = "SCORPIO";
                }
                break;
            case 10:
                if (birthdayDay >= 1 && birthdayDay <= 21) {
                    returnval = "SCORPIO";
                } else if (birthdayDay >= 22 && birthdayDay <= 31) {
                    returnval = "SAGITTARIUS";
                }
                break;
            case 11:
                if (birthdayDay >= 1 && birthdayDay <= 21) {
                    returnval = "SAGITTARIUS";
                } else if (birthdayDay >= 22 && birthdayDay <= 31) {
                    // December from day 22 and January up to day 19 both give CAPRICORN, the only
                    // sign that spans the year boundary.
                    returnval = "CAPRICORN";
                }
                break;

            default:
                break;
        }

        return returnval;
    }

    /**
     * Returns the Wikipedia page of the given zodiac sign, or null if the sign is unknown.
     */
    public static String urlOfZodiacWikiPedia(String zodiacSign) {
        // Expects the value getZodiacSign returned; each branch compares against the same
        // upper-case literal that method produces, and anything unmatched leaves the result null.
        String zodiac_URL = null;
        if (zodiacSign == "CAPRICORN") {
            zodiac_URL = "http://en.wikipedia.org/wiki/Capricorn_(astrology)";
        } else if (zodiacSign == "AQUARIUS") {
            zodiac_URL = "http://en.wikipedia.org/wiki/Aquarius_(astrology)";
        } else if (zodiacSign == "PISCES") {
            zodiac_URL = "http://en.wikipedia.org/wiki/Pisces_(astrology)";
        } else if (zodiacSign == "ARIES") {
            zodiac_URL = "http://en.wikipedia.org/wiki/Aries_(astrology)";
        } else if (zodiacSign == "TAURUS") {
            zodiac_URL = "http://en.wikipedia.org/wiki/Taurus_(astrology)";
        } else if (zodiacSign == "GEMINI") {
            zodiac_URL = "http://en.wikipedia.org/wiki/Gemini_(astrology)";
        } else if (zodiacSign == "CANCER") {
            zodiac_URL = "http://en.wikipedia.org/wiki/Cancer_(astrology)";
        } else if (zodiacSign == "LEO") {
            zodiac_URL = "http://en.wikipedia.org/wiki/Leo_(astrology)";
        } else if (zodiacSign == "VIRGO") {
            zodiac_URL = "http://en.wikipedia.org/wiki/Virgo_(astrology)";
        } else if (zodiacSign == "LIBRA") {
            zodiac_URL = "http://en.wikipedia.org/wiki/Libra_(astrology)";
        } else if (zodiacSign == "SCORPIO") {
            zodiac_URL = "http://en.wikipedia.org/wiki/Scorpio_(astrology)";
        } else if (zodiacSign == "SAGITTARIUS") {
            zodiac_URL = "http://en.wikipedia.org/wiki/Sagittarius_(astrology)";
        }
        return zodiac_URL;

    }

    /**
     * Decodes PICS_FOLDER/name.jpg, the file writeToFile creates, in two passes: the first, with
     * inJustDecodeBounds set, only fills outWidth and outHeight and allocates no pixels; the
     * second decodes at the sample size chosen from them. A missing file or any exception gives
     * null.
     */
    public static Bitmap decodeBitmapFromFile(String name, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        try {
            File imageFile = new File(AppConstants.PICS_FOLDER + File.separator + name + ".jpg");
            if (imageFile.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(AppConstants.PICS_FOLDER + File.separator + name + ".jpg", options);

                // The sample size has to be set and inJustDecodeBounds cleared between the passes;
                // otherwise the second call would again return no bitmap.
                options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
                options.inJustDecodeBounds = false;

                bitmap = BitmapFactory.decodeFile(AppConstants.PICS_FOLDER + File.separator + name + ".jpg", options);
            }
        } catch (Exception ex) {

        }
        return bitmap;
    }

    /**
     * Decodes a photo picked from the gallery, from the file the gallery names or, where it names
     * none, from the picked Uri, scaled down as decodeBitmapFromFile does. Returns null when the
     * image cannot be read.
     */
    public static Bitmap decodePickedImage(Context ctx, String filePath, Uri uri, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Each pass opens a fresh stream because decoding the bounds consumes the first one;
            // filePath is used when present and the content Uri only when filePath is null.
            InputStream in = filePath != null ? new FileInputStream(filePath) : ctx.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();

            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            in = filePath != null ? new FileInputStream(filePath) : ctx.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Maps a stored type label to its position in the spinner that TypeDetails names: phone labels
     * map to 0..8, email labels to 0..3 and address labels to 0..2, so an email label of Work Fax
     * gives 2. An unknown spinner or label returns 0, the same value as the first entry.
     */
    public static int spinner_item(String TypeDetails, String returnposition) {
        int value = 0;
        if (TypeDetails.toString().equals(AppConstants.SPINNER_PHONE)) {
            if (returnposition.toString().equals("Mobile")) {
                value = 0;
            } else if (returnposition.toString().equals("Home")) {
                value = 1;
            } else if (returnposition.toString().equals("Work")) {
                value = 2;
            } else if (returnposition.toString().equals("Work Fax")) {
                value = 3;
            } else if (returnposition.toString().equals("Home Fax")) {
                value = 4;
            } else if (returnposition.toString().equals("Pager")) {
                value = 5;
            } else if (returnposition.toString().equals("Other")) {
                value = 6;
            } else if (returnposition.toString().equals("Custom")) {
                value = 7;
            } else if (returnposition.toString().equals("Callback")) {
                value = 8;
            }
        } else if (TypeDetails.equals(AppConstants.SPINNER_EMAIL)) {
            Log.d("---ebirthdays yoooooooooooooo---------", "checking inside if email");
            if (returnposition.equals("Home")) {

                value = 0;
            } else if (returnposition.equals("Work")) {

                value = 1;
            } else if (returnposition.equals("Work Fax")) {

                value = 2;
            } else if (returnposition.equals("Other")) {

                value = 3;
            }
        } else if (TypeDetails.equals(AppConstants.SPINNER_ADDRESS)) {
            Log.d("---ebirthdays yoooooooooooooo---------", "checking inside if address");
            if (returnposition.equals("Home")) {
                value = 0;
            } else if (returnposition.equals("Work")) {
                value = 1;
            } else if (returnposition.equals("Other")) {
                value = 2;
            }
        }
        return value;
    }

    /**
     * Copies the app's eBirthdays.db from the data directory to AppConstants.BKUP_DATABASE_PATH,
     * replacing any earlier backup. True comes back only after a completed copy; unwritable
     * external storage, a missing database or any exception gives false.
     */
    public static boolean exportDB(Activity activity) {
        boolean copyWasSuccessful = false;
        try {
            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();

            // Nothing is copied unless external storage reports that it can be written.
            if (sd.canWrite()) {
                String currentDBPath = "//data//com.talvezo.birthdaybook//databases//eBirthdays.db";
                String backupDBPath = AppConstants.BKUP_DATABASE_PATH;
                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(backupDBPath);

                if (currentDB.exists()) {
                    if (!backupDB.exists()) {
                        backupDB.createNewFile();
                    }

                    // Opening the FileOutputStream truncates the backup before transferFrom copies
                    // src.size() bytes starting at position 0; the finally closes both channels
                    // even when the transfer throws.
                    FileChannel src = new FileInputStream(currentDB).getChannel();
                    FileChannel dst = new FileOutputStream(backupDB).getChannel();
                    try {
                        dst.transferFrom(src, 0, src.size());
                    } finally {
                        src.close();
                        dst.close();
                    }
                    copyWasSuccessful = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return copyWasSuccessful;
    }

    /**
     * Restores the backup at BKUP_DATABASE_PATH over eBirthdays.db in the app's data directory,
     * the reverse of exportDB; the live file is truncated and rewritten in place. With no backup
     * present, a short toast is shown on activity and false is returned; any exception also gives
     * false.
     */
    public static boolean importDB(Activity activity) {
        boolean copyWasSuccessful = false;

        try {
            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();

            if (sd.canWrite()) {
                String bkupDBPath = AppConstants.BKUP_DATABASE_PATH;
                String currDBPath = "//data//com.talvezo.birthdaybook//databases//eBirthdays.db";
                File backupDB = new File(bkupDBPath);
                File currentDB = new File(data, currDBPath);

                if (backupDB.exists()) {
                    FileChannel src = new FileInputStream(backupDB)
                            .getChannel();
                    FileChannel dst = new FileOutputStream(currentDB)
                            .getChannel();
                    try {
                        dst.transferFrom(src, 0, src.size());
                    } finally {
                        src.close();
                        dst.close();
                    }
                    copyWasSuccessful = true;
                } else {
                    Toast.makeText(activity, "No backup previously created...", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return copyWasSuccessful;
    }

    /**
     * Connects to the FTP server on port 21, logs in and stores the file at localFilePath under
     * serverFilePath. False comes back when login fails, the server refuses the store, or any
     * exception is thrown.
     */
    public static boolean uploadFileToServer(String localFilePath, String serverFilePath) {
        boolean isUpload = false;
        try {
            String server = "ftp.studio.example";
            String user = "FTP_USERNAME_PLACEHOLDER";
            String pass = "FTP_PASSWORD_PLACEHOLDER";
            File localFile = new File(localFilePath);
            FTPClient con = new FTPClient();
            con.connect(server, 21);
            if (con.login(user, pass)) {
                // Passive mode has the client open the data connection, and binary type sends the
                // bytes unchanged instead of converting line endings.
                con.enterLocalPassiveMode();
                con.setFileType(FTP.BINARY_FILE_TYPE);
                InputStream in = new BufferedInputStream(new FileInputStream(localFile));
                // The upload counts only when the server took the whole file.
                isUpload = con.storeFile(serverFilePath, in);
                in.close();
            }

            // Logout and disconnect run whether or not login succeeded; their IOException is
            // caught here, so it cannot change a result already obtained.
            try {
                con.logout();
                con.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isUpload;
    }

    /**
     * Same steps as the String overload, but takes the local File directly.
     */
    public static boolean uploadFileToServer(File localFile, String serverFilePath) {
        boolean isUpload = false;
        try {
            String server = "ftp.studio.example";
            String user = "FTP_USERNAME_PLACEHOLDER";
            String pass = "FTP_PASSWORD_PLACEHOLDER";
            FTPClient con = new FTPClient();
            con.connect(server, 21);
            if (con.login(user, pass)) {
                con.enterLocalPassiveMode();
                con.setFileType(FTP.BINARY_FILE_TYPE);
                InputStream in = new BufferedInputStream(new FileInputStream(localFile));
                // The upload counts only when the server took the whole file.
                isUpload = con.storeFile(serverFilePath, in);
                in.close();
            }

            try {
                con.logout();
                con.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isUpload;
    }

    /**
     * Fetches serverFilePath over FTP with the same connection steps as uploadFileToServer and
     * writes it to localFilePath; false means login failed, the transfer failed or an exception
     * was thrown.
     */
    public static boolean downloadFileFromServer(String serverFilePath,
                                                 String localFilePath) {
        boolean isDownload = false;
        try {
            String server = "ftp.studio.example";
            String user = "FTP_USERNAME_PLACEHOLDER";
            String pass = "FTP_PASSWORD_PLACEHOLDER";
            FTPClient con = new FTPClient();
            con.connect(server, 21);
            if (con.login(user, pass)) {
                con.enterLocalPassiveMode();
                con.setFileType(FTP.BINARY_FILE_TYPE);
                // Opening the FileOutputStream creates or truncates the local file before
                // retrieveFile runs, so a refused or failed transfer can leave it empty or partial
                // while false is returned.
                OutputStream out = new BufferedOutputStream(
                        new FileOutputStream(localFilePath));
                // The download counts only when the server sent the whole file.
                isDownload = con.retrieveFile(serverFilePath, out);
                out.close();
            }
            try {
                con.logout();
                con.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isDownload;

    }

    /**
     * Same as the String overload, but writes into the given File.
     */
    public static boolean downloadFileFromServer(String serverFilePath,
                                                 File localFile) {
        boolean isDownload = false;
        try {
            String server = "ftp.studio.example";
            String user = "FTP_USERNAME_PLACEHOLDER";
            String pass = "FTP_PASSWORD_PLACEHOLDER";
            FTPClient con = new FTPClient();
            con.connect(server, 21);
            if (con.login(user, pass)) {
                con.enterLocalPassiveMode();
                con.setFileType(FTP.BINARY_FILE_TYPE);
                OutputStream out = new BufferedOutputStream(
                        new FileOutputStream(localFile));
                // The download counts only when the server sent the whole file.
                isDownload = con.retrieveFile(serverFilePath, out);
                out.close();
            }
            try {
                con.logout();
                con.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isDownload;
    }

    /**
     * Method to return primary email id of the phone, taken from the first Google account.
     *
     * @return primary email address, or null when the phone has no Google account
     */
    public static String getPhonePrimaryEmail(Activity activity) {

        if (AppConstants.ENABLE_LOG)
            Log.d(AppConstants.APP_TITLE, "Getting emails ...");

        // Only accounts of type com.google are requested, and the first one in the array
        // AccountManager returns is taken, so with several accounts the result depends on that
        // order.
        Account[] accounts = AccountManager.get(activity).getAccountsByType("com.google");
        // The length check returns null before any indexing, so accounts[0] is read only when at
        // least one account exists.
        if (accounts.length == 0)
            return null;
        String email = accounts[0].name;

        if (AppConstants.ENABLE_LOG)
            Log.d(AppConstants.APP_TITLE, "succesfuly got email::: " + email);

        return email;
    }

    /*****************************
     * Dynamic Image Loading
     ********************************/
    /*
     * This method calculates a good value for sample size from the already
     * decoded image bounds, so that the image best fits into the requested size
     */

    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // The size starts at 1, which keeps the full size when the image already fits. When either
        // side is too large, the ratio comes from the shorter side: for a 4000x3000 image and a
        // 400x300 request, the width is larger, so 3000/300 = 10. Math.round turns a ratio of 2.4
        // into 2 and 1.4 into 1.
        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }

        }
        return inSampleSize;
    }

    /**
     * Same two-pass decode as decodeBitmapFromFile, but reads a drawable resource instead of a
     * file.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res,
                                                         int resId, int reqWidth, int reqHeight)  {
		/*
		 * This method first starts by setting inJustDecodeBounds to true before
		 * decoding and finally setting it to false Hence by logic of BitMap
		 * factory object it fetches just the bounds of the image
		 */

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeResource(res, resId, options);

        return bm;
    }


    /**
     * Converts a density-independent value to whole pixels. dimenId is passed to applyDimension as
     * the dp number itself, not looked up as a resource, so 16 on a screen of density 1.5 gives 16
     * × 1.5 = 24 px, rounded to the nearest integer.
     */
    public static int getPixelValue(Context context, int dimenId) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int fpixels = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimenId, metrics));
        return fpixels;
    }

}
