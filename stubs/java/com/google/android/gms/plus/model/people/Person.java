// Stand-in for Google Play services' Person (com.google.android.gms.plus.model.people): the signed-in user's
// profile, built by Plus.PeopleApi from the device account: display name and image; no profile page (getUrl
// is null). Organizations is only declared by the app. See com.google.android.gms.plus.People.
package com.google.android.gms.plus.model.people;

public class Person {

	public static class Image {
		private final String url;

		Image(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}
	}

	public static class Organizations {
		private Organizations() {
		}
	}

	private final String displayName;
	private final Image image;

	public Person(String displayName, String imageUrl) {
		this.displayName = displayName;
		this.image = new Image(imageUrl);
	}

	public String getDisplayName() {
		return displayName;
	}

	public Image getImage() {
		return image;
	}

	public String getUrl() {
		return null;
	}
}
