/**
 * Stores the stat changes a perk or activity carries: deltas for a driver (morale, reaction,
 * health, awareness), for staff (morale, reaction, competency) and for a sponsor (morale, bonus,
 * expectation), plus deltas for team money and for driver and staff wages. Each set method stores
 * value times weight and each change method adds it. A weight and a use counter with a resettable
 * initial count sit alongside the deltas for callers to apply.
 */
public class StatChangers {
  private String name;
  private double weight = 1.0;
  private int usesLeft = 1, initialUsesLeft = 1;
  private String description;
  private double[] d = new double[4], st = new double[3], sp = new double[3]; //{morale,reaction,health,awareness}, {morale,reaction,competency}, {morale,bonus,expectation}
  private double tMoney = 0.0, dWages = 0.0, stWages = 0.0;
  //tMoney = team money, dWages = driver wages, stWages = staff wages

  public void setName(String n) {
    name = n;
  }

  public String getName() {
    return name;
  }

  public double getWeight() {
    return weight;
  }

  public void setWeight(double num, double w) {
    // Once weight is zero or negative, neither setter moves it, so the sign is locked in; the
    // default 1.0 starts positive.
    if (weight > 0) { //units with negative weights are de-perks and cannot be improved!
      weight = num * w;
    }
  }

  public void changeWeight(double num, double w) {
    if (weight > 0) { //units with negative weights are de-perks and cannot be improved!
      weight += num * w;
    }
  }

  public void setDescription(String d) {
    description = d;
  }

  public String getDescription() {
    return description;
  }

  public void setAddD(double[] nums, double w) {
    // Copies only up to the shorter length; extra input entries are ignored and missing ones keep
    // their old values, so {0.2, 0.1} with weight 1 changes only morale and reaction.
    for (int i = 0; i < d.length && i < nums.length; i++) {
      d[i] = nums[i] * w;
    }
  }

  public void changeAddD(double[] nums, double w) {
    for (int i = 0; i < d.length && i < nums.length; i++) {
      d[i] += nums[i] * w;
    }
  }

  public double[] getD() {
    // Returns the live array, so a caller writing into it changes this object's deltas.
    return d;
  }

  public void setAddSt(double[] nums, double w) {
    for (int i = 0; i < st.length && i < nums.length; i++) {
      st[i] = nums[i] * w;
    }
  }

  public void changeAddSt(double[] nums, double w) {
    for (int i = 0; i < st.length && i < nums.length; i++) {
      st[i] += nums[i] * w;
    }
  }

  public double[] getSt() {
    return st;
  }

  public void setAddSp(double[] nums, double w) {
    for (int i = 0; i < sp.length && i < nums.length; i++) {
      sp[i] = nums[i] * w;
    }
  }

  public void changeAddSp(double[] nums, double w) {
    for (int i = 0; i < sp.length && i < nums.length; i++) {
      sp[i] += nums[i] * w;
    }
  }

  public double[] getSp() {
    return sp;
  }

  public void setAddAll(double num, double w) {
    setAddD(new double[] {num, num, num, num}, w);
    setAddSt(new double[] {num, num, num}, w);
    setAddSp(new double[] {num, num, num}, w);
  }

  public void changeAddAll(double num, double w) {
    changeAddD(new double[] {num, num, num, num}, w);
    changeAddSt(new double[] {num, num, num}, w);
    changeAddSp(new double[] {num, num, num}, w);
  }

  public void setAddAll(double[] nums1, double[] nums2, double[] nums3, double w) {
    setAddD(nums1, w);
    setAddSt(nums2, w);
    setAddSp(nums3, w);
  }

  public double[][] getAllVars() {
    // The outer array is new but holds the same three inner arrays.
    return new double[][] {getD(), getSt(), getSp()};
  }

  public double getAddTMoney() {
    return tMoney;
  }

  public void setAddTMoney(double m, double w) {
    tMoney = m * w;
  }

  public void changeAddTMoney(double m, double w) {
    tMoney += m * w;
  }

  public double getAddDWages() {
    return dWages;
  }

  public void setAddDWages(double m, double w) {
    dWages = m * w;
  }

  public void changeAddDWages(double m, double w) {
    dWages += m * w;
  }

  public double getAddStWages() {
    return stWages;
  }

  public void setAddStWages(double m, double w) {
    stWages = m * w;
  }

  public void changeAddStWages(double m, double w) {
    stWages += m * w;
  }

  public boolean setInitialUses(int num) {
    // Zero or negative counts are refused with false and the old count stays.
    if (num <= 0) {
      return false;
    }
    initialUsesLeft = num;
    return true;
  }

  public void resetUses() {
    usesLeft = initialUsesLeft;
  }

  public boolean setUses(int num) {
    if (num <= 0) {
      return false;
    }
    usesLeft = num;
    return true;
  }

  public int getUses() {
    return usesLeft;
  }

  public boolean changeUses(int num) {
    // Unlike setUses, this lets the count reach exactly 0 but refuses any step below it.
    if (usesLeft + num >= 0) {
      usesLeft += num;
      return true;
    }
    return false;
  }
}
