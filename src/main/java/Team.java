/*
 * Bundles one driver, one staff member and one sponsor with a team name, money, championship
 * points and position, race state and a perk inventory. The inventory keeps a running weight that
 * addPerk checks against limit and removePerk subtracts, so the two must stay paired for weight to
 * match the list. Team level is the plain mean of the three members' levels, and the set and
 * change helpers push one value, or one value per member, into each member's stats with weight
 * 1.0. getStats prints the whole state through PrintNice, rounded to two decimals.
 */
import java.util.ArrayList;

public class Team {
  private PrintNice P = new PrintNice();
  private CreateNames CN = new CreateNames();
  private boolean mainPlayer = false, isNew = true;
  private String name;
  private Staff staff;
  private Driver driver;
  private Sponsor sponsor;
  private ArrayList<Perk> perks = new ArrayList<Perk>();
  private double weight, limit = 7, money = 20;
  private boolean rightSetup;
  private boolean retiredFromRace = false;
  private double raceSpeed = 0;
  private int points, champPosition, opponents = 10;

  public Team() {
    name = CN.getRandomTeamName();
    driver = new Driver();
    staff = new Staff();
    sponsor = new Sponsor();
  }

  public Team(String n) {
    name = n;
    driver = new Driver();
    staff = new Staff();
    sponsor = new Sponsor();
  }

  public Team(double lvl, double rng) {
    name = CN.getRandomTeamName();
    driver = new Driver(lvl, rng);
    staff = new Staff(lvl, rng);
    sponsor = new Sponsor(lvl, rng);
  }

  public Team(String n, double lvl, double rng) {
    name = n;
    driver = new Driver(lvl, rng);
    staff = new Staff(lvl, rng);
    sponsor = new Sponsor(lvl, rng);
  }

  public void setLevel(double num) {
    driver.setVars(num, 1.0);
    staff.setVars(num, 1.0);
    sponsor.setVars(num, 1.0);
  }

  /**
   * Entries map to members in the order {driver, staff, sponsor}; the array needs at least three
   * values.
   */
  public void setCharacters(double[] nums) { //{driver,staff,sponsor}
    driver.setVars(nums[0], 1.0);
    staff.setVars(nums[1], 1.0);
    sponsor.setVars(nums[2], 1.0);
  }

  public void changeLevel(double num) {
    driver.changeVars(num, 1.0);
    staff.changeVars(num, 1.0);
    sponsor.changeVars(num, 1.0);
  }

  public void changeCharacters(double[] nums) { //{driver,staff,sponsor}
    driver.changeVars(nums[0], 1.0);
    staff.changeVars(nums[1], 1.0);
    sponsor.changeVars(nums[2], 1.0);
  }

  public double getLevel() {
    return (driver.getLevel() + staff.getLevel() + sponsor.getLevel())/3;
  }

  public void setName(String n) {
    name = n;
  }

  public void randomizeName() {
    name = CN.getRandomTeamName();
  }

  public String getName() {
    return name;
  }

  public Driver getDriver() {
    return driver;
  }

  public void setDriver(Driver d) {
    driver = d;
  }

  public Staff getStaff() {
    return staff;
  }

  public void setStaff(Staff s) {
    staff = s;
  }

  public Sponsor getSponsor() {
    return sponsor;
  }

  public void setSponsor(Sponsor s) {
    sponsor = s;
  }

  public ArrayList<Perk> getPerks() {
    return perks;
  }

  public Perk getPerk(int num) {
    try {
      return perks.get(num);
    }
    catch(IndexOutOfBoundsException e) {
      return null;
    }
  }

  public boolean addPerk(Perk p) {
    // A perk that brings the total exactly to the limit still fits: weight 6, limit 7 and a perk
    // of 1 give 7, which is not greater than 7, so it is added.
    if (isWeightTooLarge(p.getWeight())) {
      return false;
    }
    weight += p.getWeight();
    perks.add(p);
    return true;
  }

  public void removePerk(int num) {
    // An out-of-range index throws from perks.get before weight is touched.
    weight -= perks.get(num).getWeight();
    perks.remove(num);
  }

  public boolean usePerk(int num) {
    try {
      // The perk acts while still in the inventory and is removed afterwards; a bad index throws
      // from get before use, so nothing changes and false is returned.
      perks.get(num).use();
      removePerk(num);
      return true;
    }
    catch(IndexOutOfBoundsException e) {
      return false;
    }
  }

  public void setSetup(boolean b) {
    rightSetup = b;
  }

  public void toggleSetup() {
    rightSetup = !rightSetup;
  }

  public boolean getSetup() {
    return rightSetup;
  }

  public void setMoney(double m) {
    money = m;
  }

  public double getMoney() {
    return money;
  }

  public void changeMoney(double m) {
    money += m;
  }

  public void setPoints(int num) {
    points = num;
  }

  public void changePoints(int num) {
    points += num;
  }

  public int getPoints() {
    return points;
  }

  public void setOpponents(int num) {
    opponents = num;
  }

  public int getOpponents() {
    return opponents;
  }

  public double getWeight() {
    return weight;
  }

  public double getLimit() {
    return limit;
  }

  public void setLimit(double num) {
    limit = num;
  }

  public boolean isWeightTooLarge(double num) {
    return weight + num > limit;
  }


  public void setMainPlayer() {
    mainPlayer = true;
  }


  public boolean isMainPlayer() {
    return mainPlayer;
  }

  public void setNotNew() {
    isNew = false;
  }


  public boolean checkIfNew(){
    return isNew;
  }

  public double getRaceSpeed() {
    return raceSpeed;
  }

  public void setRaceSpeed(double n){
    raceSpeed = n;
  }

  public void changeRaceSpeed(double n) {
    n += raceSpeed;
    setRaceSpeed(n);
  }

  public int getPosition() {
    return champPosition;
  }

  public String getPosWord(int num) {
    String[] suffix = {"st", "nd", "rd", "th"};
    int index = 3;
    // Picks st, nd or rd for last digits 1 to 3 except 11 to 13: 2 gives 2nd, 12 gives 12th, 23
    // gives 23rd, and 0 takes the default th.
    if (num % 10 != 0 && num % 10 < 4 && (num < 11 || num > 13)) {
      index = (num % 10) - 1;
    }
    return num + suffix[index];
  }

  public void setPosition(int num) {
    champPosition = num;
  }

  public boolean checkRetired() {
    return retiredFromRace;
  }

  public void setRetired(boolean b) {
    retiredFromRace = b;
  }

  public void getStats(int maxActs, int actsDone) {
    output("Team: " + name);
    output("    Money: £" + round(money) + " million");
    output("    Points: " + points);
    output("    Championship: " + getPosWord(champPosition));
    output(" ");
    output("Driver: " + driver.getName());
    output("    Wages: £" + round(driver.getWages()) + " million");
    output("    Morale: " + round(driver.getMorale() * 100) + "%, Reaction Time: " + round(driver.getReactionTime() * 100)
          + "%, Health: " + round(driver.getHealth() * 100) + "%, Awareness: " + round(driver.getAwareness() * 100) + "%");
    output(" ");
    output("Staff:");
    output("    Wages: £" + round(staff.getWages()) + " million");
    output("    Morale: " + round(staff.getMorale() * 100) + "%, Reaction Time: " + round(staff.getReactionTime() * 100) + "%, Competency: " + round(staff.getCompetency() * 100) + "%");
    output(" ");
    output("Sponsor: " + sponsor.getSponsorName());
    // Turns the expectation fraction into a finishing place; with 10 opponents and expectation
    // 0.5, 10 - 5 + 1 rounds to 6, printed as 6th, and expectation 1.0 gives 1st.
    int expect = (int) Math.round(opponents - (opponents * sponsor.getExpect()) + 1);
    output("    Morale: " + round(sponsor.getMorale() * 100) + "%");
    output("    Expectation: " + getPosWord(expect));
    // The stored bonus is shown multiplied by 20 as millions.
    output("    Bonus: £" + round(sponsor.getBonus() * 20) + " million");
    output(" ");
    output("Inventory: perk(multiplier) [index]");
    printPerks();
    output("Total inventory weight: " + round(weight) + "/" + round(limit));
    output("Activities remaining: " + (maxActs - actsDone));
  }

  public void printPerks() {
    Perk p;
    int i;
    for (i = 0; i < perks.size(); i++) {
      p = getPerk(i);
      output("    " + p.getName() + "(" + p.getWeight() + ")" + " [" + i + "]");
    }
    // i stays 0 only when the loop never ran, which is the empty-inventory case.
    if(i == 0){
      output("empty...");
    }
  }

  public void output(String o) {
    P.print(o);
  }

  public double round(double num) {
    // Rounds to two decimals: 3.14159 becomes 314.159, rounds to 314, then 3.14.
    return Math.round(num * 100) / 100.0;
  }

  public double round(int num) {
    return Math.round(num * 100.0) / 100.0;
  }
}
