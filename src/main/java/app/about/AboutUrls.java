/*
 * Holds one constant string, the web address of the about-us page.
 */
package app.about;

public class AboutUrls {
  public static final String aboutUsUrl = "https://www.company.example/about-us";

}
