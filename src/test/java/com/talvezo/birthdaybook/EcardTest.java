/*
 * Walks the e-card path that starts from a stored contact's details screen. It browses the cards,
 * words and places the texts, and saves the card as an image. The card is then handed either to a
 * mail app or to a post on a Facebook friend's wall. makeCard does the shared part and checks the
 * view state at each step. The two tests differ only in how the card leaves SendEcardsEmail. The
 * Facebook test also starts BackupServer, because the uploaded picture is read back from its
 * folder.
 */
package com.talvezo.birthdaybook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.android.Facebook;
import com.talvezo.birthdaybook.util.AppConstants;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EcardTest extends AppTestCase
{
	/**
	 * The resource id the large card view was filled from, which tells which card is shown.
	 */
	private static int card(EcardsSelection cards)
	{
		ImageView shown = (ImageView) cards.findViewById(R.id.ImageView3_Left);
		return shadowOf(shown.getDrawable()).getCreatedFromResId();
	}

	/** From the home grid to the contact's details, then its e-card button. */
	private EcardsSelection openCards()
	{
		// The email saved here is what the mail form later fills in.
		saveContact("Kim Yu", birthday(1992, 5, 1), "5550707", "kim@example.org", null);
		MainActivity home = openHome();
		GridView grid = (GridView) home.findViewById(R.id.myGrid);
		grid(home);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		RemindersAndEcards details = start(RemindersAndEcards.class, shadowOf(home).getNextStartedActivity());
		// The e-card button is found by its drawable on the details screen.
		showing(details.getWindow().getDecorView(), R.drawable.body_inner_send_now_btn).get(0).performClick();
		return start(EcardsSelection.class, shadowOf(details).getNextStartedActivity());
	}

	/** Browses, words and places the card, then sends it on to SendEcardsEmail. */
	private SendEcardsEmail makeCard()
	{
		EcardsSelection cards = openCards();
		assertEquals(R.drawable.card_1, card(cards));
		cards.findViewById(R.id.next).performClick();
		assertEquals(R.drawable.card_2, card(cards));
		cards.findViewById(R.id.previous).performClick();
		cards.findViewById(R.id.previous).performClick();
		// Two steps back from card_2 wrap past card_1 to card_15, so browsing goes round.
		assertEquals(R.drawable.card_15, card(cards));

		// Tapping the shown card chooses it for wording.
		cards.findViewById(R.id.ImageView3_Left).performClick();
		((EditText) cards.findViewById(R.id.to)).setText("Kim");
		((EditText) cards.findViewById(R.id.from)).setText("Lee");
		// With To and From filled but no message, adding asks for confirmation. Cancelling keeps
		// the form open so the message can be typed.
		cards.findViewById(R.id.addToCardImage).performClick();
		Dialog warning = ShadowDialog.getLatestDialog();
		assertEquals("Are You sure you want to set your card without Message", texts(warning.findViewById(R.id.warningText)));
		click(warning, R.id.cancelWarningButtonlgBox);
		((EditText) cards.findViewById(R.id.message)).setText("Happy birthday!");
		cards.findViewById(R.id.addToCardImage).performClick();
		idle();

		View root = cards.getWindow().getDecorView();
		FrameLayout card = null;
		for (FrameLayout frame : all(root, FrameLayout.class))
		{
			// Keeps the last FrameLayout, in depth-first order, that has a background; that frame
			// is taken as the card.
			card = frame.getBackground() != null ? frame : card;
		}
		assertEquals(R.drawable.card_15, shadowOf(card.getBackground()).getCreatedFromResId());
		// The card holds three placed children, and child 0 is the one dragged below.
		assertEquals(3, card.getChildCount());
		LinearLayout to = (LinearLayout) card.getChildAt(0);
		to.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		to.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 60, 90, 0));
		// Dragging moves the text by the pointer's offset. Going from (10, 10) to (60, 90) is 50
		// across and 80 down, which become its left and top margins.
		assertEquals(50, ((FrameLayout.LayoutParams) to.getLayoutParams()).leftMargin);
		assertEquals(80, ((FrameLayout.LayoutParams) to.getLayoutParams()).topMargin);

		showing(root, R.drawable.body_lil_send_btn).get(0).performClick();
		assertEquals("Ecard Set", ShadowToast.getTextOfLatestToast());
		// Sending saves the composed card as myBirthdayCard.jpg in PICS_FOLDER, the file both
		// tests later hand on.
		assertTrue(new File(AppConstants.PICS_FOLDER, "myBirthdayCard.jpg").length() > 0);
		return start(SendEcardsEmail.class, shadowOf(cards).getNextStartedActivity());
	}

	@Test
	public void cardIsWordedPlacedSavedAndMailedWithItsImage()
	{
		SendEcardsEmail email = makeCard();
		EditText address = (EditText) email.findViewById(R.id.address);
		assertEquals("kim@example.org", address.getText().toString());
		// A single space counts as no address at all.
		address.setText(" ");
		email.findViewById(R.id.send).performClick();
		assertEquals("Please enter an email address..", ShadowToast.getTextOfLatestToast());

		address.setText("kim@example.org");
		email.findViewById(R.id.send).performClick();
		// The mail goes through a chooser, so the send intent sits in the chooser's EXTRA_INTENT.
		Intent mail = shadowOf(email).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("image/jpeg", mail.getType());
		assertArrayEquals(new String[] { "kim@example.org" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Wishing you a very Happy Birthday!", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(AppConstants.HAPPY_BIRTHDAY_MSG_EMAIL, mail.getStringExtra(Intent.EXTRA_TEXT));
		Uri image = mail.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals(new File(AppConstants.PICS_FOLDER, "myBirthdayCard.jpg").getPath(), image.getPath());
	}

	@Test
	public void cardIsUploadedAndPostedToAFacebookFriendsWall() throws Exception
	{
		BackupServer.start();
		SendEcardsEmail email = makeCard();
		email.findViewById(R.id.sendViaFaceBook).performClick();
		FaceBookFriendsList friends = start(FaceBookFriendsList.class, shadowOf(email).getNextStartedActivity());
		// The friends list loads off the main thread, and its adapter appears only once that work
		// is done.
		await(() -> ((ListView) friends.findViewById(R.id.list)).getAdapter() != null);
		ListView list = (ListView) friends.findViewById(R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Dana Fox", list.getAdapter().getItem(0));

		// the card's image is missing: no upload, no post, and no word of one
		File card = new File(AppConstants.PICS_FOLDER, "myBirthdayCard.jpg");
		byte[] image = Files.readAllBytes(card.toPath());
		card.delete();
		// Emptied so that the isEmpty check below sees only the posts from this click.
		Facebook.posts.clear();
		list.performItemClick(null, 0, 0);
		await(() -> "Oops! Something went wrong. Unable to post to facebook".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(Facebook.posts.isEmpty());

		// Puts the card back unchanged so the second click can upload it.
		Files.write(card.toPath(), image);
		list.performItemClick(null, 0, 0);
		await(() -> "Ecard posted on the wall of Dana Fox 1001".equals(ShadowToast.getTextOfLatestToast()));
		String post = Facebook.posts.get(0);
		assertTrue(post, post.startsWith("1001/feed "));
		assertTrue(post, post.contains("message=Many Many Happy Returns of the Day"));
		// Skips the 43-character picture prefix. What follows, up to the next space, is the
		// uploaded file's name in the server folder, and its bytes must match the card.
		String uploaded = post.substring(post.indexOf("picture=http://studio.example/birthdaybook/") + 43).split(" ")[0];
		assertArrayEquals(Files.readAllBytes(new File(AppConstants.PICS_FOLDER, "myBirthdayCard.jpg").toPath()),
				Files.readAllBytes(new File(BackupServer.FOLDER, uploaded).toPath()));
	}
}
