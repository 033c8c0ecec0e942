import java.util.Random;

/*
This class produces a random response from a character based on a rating
*/
public class Response {
  //responses from the driver
  private final String[] badDriv = {"Really didn't enjoy that race","We need to improve as a team!","Please replace me :)" ,"..."};
  /**
   * The arrays differ in length, e.g. badSponsor has 6 lines and badDriv has 4.
   */
  private final String[] goodDriv = {"Hey boss, you look great today","Loved that race","The team did a great job","Everything's perfect right now! Keep it up!"};
  //responses from staff
  private final String[] badStaff = {"Not sure some of those decisions were for the best but oh well","Some people definitely need replacing...","If results don't improve, I may consider leaving","So close, yet so devastatingly far!"};
  private final String[] goodStaff = {"Amazing choices chief! it's all coming together now!","Solid work from the team!","At this rate, we'll be champions!","Everything's swell!","Good job mate"};
  //responses from sponsor
  private final String[] badSponsor = {"We expect much better from you","Performances must improve","You know, many teams are approaching us these days. We might just go","I am not satisfied with these performances","The standard of this team is appaling","Enjoy being bankrupt soon!"};
  private final String[] goodSponsor = {"Amazing work! We are loving the free marketing","I just wanted to personally congratulate the team!","Keep up the good work","If we keep going like this, we'll meet those objectives easy"};

  /*
  returns the randomly selected response
  */
  public String getBadDrivResp(){
    Random random = new Random();
    // nextInt(length) gives 0 to length-1, always a valid index into these non-empty arrays.
    int num = random.nextInt(badDriv.length);
    return badDriv[num];
  }
  public String getGoodDrivResp(){
    Random random = new Random();
    int num = random.nextInt(goodDriv.length);
    return goodDriv[num];
  }
  public String getBadStaffResp(){
    Random random = new Random();
    int num = random.nextInt(badStaff.length);
    return badStaff[num];
  }
  public String getGoodStaffResp(){
    Random random = new Random();
    int num = random.nextInt(goodStaff.length);
    return goodStaff[num];
  }
  public String getBadSponResp(){
    Random random = new Random();
    int num = random.nextInt(badSponsor.length);
    return badSponsor[num];
  }
  public String getGoodSponResp(){
    Random random = new Random();
    int num = random.nextInt(goodSponsor.length);
    return goodSponsor[num];
  }
  /*
  returns an appropriate type of response based on a rating
  */
  public String driverResponse(double num){
    boolean bad;
    // The driver's bad threshold is 0.6; a rating of exactly 0.6 gets a good response.
    if (num < 0.6){
      bad = true;
    }//if
    else {
      bad = false;
    }//else
    if (bad){
      return getBadDrivResp();
    }//if
    else {
    return getGoodDrivResp();
    }//else
  }//driver

  //returns an aprpriate type of response from staff based on a rating
  public String staffResponse(double num){
    boolean bad;
    // The staff threshold is lower than the others: only ratings under 0.4 are bad.
    if (num < 0.4){
      bad = true;
    }//if
    else {
      bad = false;
    }//else
    if (bad){
      return getBadStaffResp();
    }//if
    else {
    return getGoodStaffResp();
    }//else
  }//staff

  //returns an aprpriate type of response from sponsor based on a rating
  public String sponsorResponse(double num){
    boolean bad;
    // The sponsor uses the same 0.6 threshold as the driver.
    if (num < 0.6){
      bad = true;
    }//if
    else {
      bad = false;
    }//else
    if (bad){
      return getBadSponResp();
    }//if
    else {
    return getGoodSponResp();
    }//else
  }//sponsor
}//class
